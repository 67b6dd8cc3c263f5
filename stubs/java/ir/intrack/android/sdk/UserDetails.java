// Stand-in for the InTrack SDK's UserDetails: the profile sent with a login.
package ir.intrack.android.sdk;

public class UserDetails {
    public String userId;
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
}
