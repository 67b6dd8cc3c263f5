/*
 * Builds non-cancelable Material dialogs from custom layouts and wires their buttons to
 * dismissals, navigation, permission requests, settings screens, store review flows or
 * ActionAfterAlert callbacks. Most public methods call CustomMaterialAlertDialog, which inflates
 * the layout, shows the dialog and stores its accept and cancel buttons in two static fields; the
 * caller then attaches click listeners through those fields. Every dialog built here overwrites
 * those fields, so a caller must attach its listeners right after building its own dialog and
 * before another is built. Results reach callers only through ActionAfterAlert callbacks or the
 * static UserInformation fields, never as return values.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.galdeza.acharbaz_customer.Company_Panel.CompanyPanel;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.WebService_Url;
import com.galdeza.acharbaz_customer.Metrix.B_SetMetrix;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class B_AlertDialogManager extends Activity {
    ActionAfterAlert actionAfterAlert;
    /**
     * Accept and cancel buttons of the most recently built dialog; each builder here overwrites
     * both, so listeners set through them reach only the latest dialog.
     */
    static TextView TextView_dialogAcceptBtn;
    static TextView TextView_dialogCancleBtn;

    /**
     * Callback for dialog outcomes: isTrue reports a yes or no answer, and selectItem reports the
     * index picked in a list dialog.
     */
    public interface ActionAfterAlert {
        void isTrue(Boolean isTrue);

        void selectItem(int selectItem);
    }


    /**
     * Shows a one-button message whose accept button only dismisses it, because true is passed for
     * actionAfterClickAccept; build or display errors are logged, not thrown.
     */
    public static void showSweatAlertMessage(Activity activity, String Title, String Message, String buttonName) {
        try {
            CustomMaterialAlertDialog(activity, Title, Message, buttonName, null, true);
        } catch (Exception e) {
            Log.e("error_SweetAlertDialog", e.getMessage());
        }
    }

    /**
     * Shows a notification message and asks whether to act on its payload, where key chooses the
     * action and val its target. key must not be null, since equals is called on it in the click
     * handler. Nothing here is wrapped in try, so build errors reach the caller.
     */
    public static void showSweatAlertMessage_notificationHaveData(Activity activity,
                                                                  String Title,
                                                                  String Message,
                                                                  String key, String val) {

        AlertDialog alertDialog = CustomMaterialAlertDialog(activity, Title, activity.getString(R.string.areGoBrowser_1) + "\n\n"
                + Message + "\n\n\n" + activity.getString(R.string.areGoBrowser_2), activity.getString(R.string.bale), activity.getString(R.string.kheir), false);

        // Set right after the build so the listener lands on this dialog's button rather than a
        // later dialog's.
        TextView_dialogAcceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // For the web action, val is parsed as a URI and opened in a viewer, and then the
                // activity is closed. A key matching neither action only dismisses the dialog.
                if (key.equals(activity.getString(R.string.fireBase_action_urlWeb))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(val));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (key.equals(activity.getString(R.string.fireBase_action_newIntent))) {
                    B_ConvertStringToClass bcstc = new B_ConvertStringToClass(activity);
                    Intent intent = new Intent(activity, bcstc.Convert(val));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        });
        // Declining also closes the activity, as the web action does.
        TextView_dialogCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                activity.finish();
            }
        });
    }

    /**
     * Shows notification text with a single acknowledge button; a null cancel name leaves the
     * cancel button as the layout defines it. Accepting dismisses and closes the activity.
     */
    public static void showSweatAlertMessage_notificationBody(Activity activity,
                                                              String Title,
                                                              String Message) {

        AlertDialog alertDialog=CustomMaterialAlertDialog(activity,Title,activity.getString(R.string.areGoBrowser_1)+ "\n\n"+Message,activity.getString(R.string.didam),null,false);

        TextView_dialogAcceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                activity.finish();
            }
        });
    }

    /**
     * Accept dismisses and starts CompanyPanel on top of the current activity, which stays open;
     * cancel only dismisses.
     */
    public static void showSweatAlertMessage_goCompanyPanel(Activity activity,
                                                            String Title,
                                                            String Message) {

        AlertDialog alertDialog=CustomMaterialAlertDialog(activity,Title,Message,activity.getString(R.string.addCompany),activity.getString(R.string.cancel),false);

        TextView_dialogAcceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                Intent intent = new Intent(activity, CompanyPanel.class);
                activity.startActivity(intent);
            }
        });
        TextView_dialogCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Accept opens WebService_Url.Api_update with ACTION_VIEW, letting the system choose a
     * handler; cancel only dismisses.
     */
    public static void showSweatAlertMessage_upDate(Activity activity,
                                                    String Title,
                                                    String Message,
                                                    String buttonName) {
        try {
            AlertDialog alertDialog=CustomMaterialAlertDialog(activity,Title,Message,buttonName,activity.getString(R.string.kheir),false);

            TextView_dialogAcceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(WebService_Url.Api_update));
                    activity.startActivity(intent);
                }
            });

            TextView_dialogCancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

        } catch (Exception e) {
            Log.e("error_SweetAlertDialog", e.getMessage());
        }
    }

    /**
     * Explains a permission before asking for it. isTrue(true) means only that the user accepted
     * this dialog; the grant or denial for MY_PERMISSIONS_REQUEST arrives later through the
     * activity's onRequestPermissionsResult.
     */
    public static void showSweatAlertMessage_getRequestPermission(Activity activity,
                                                                  String Title,
                                                                  String Message,
                                                                  String buttonName,
                                                                  final int MY_PERMISSIONS_REQUEST,
                                                                  final String[] AccessPermision,
                                                                  ActionAfterAlert actionAfterAlert) {
        try {
            AlertDialog alertDialog=CustomMaterialAlertDialog(activity,Title,Message,buttonName,activity.getString(R.string.kheir),false);

            TextView_dialogAcceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    // requestPermissions returns at once and shows the system prompt
                    // asynchronously, so the callback below runs before the user answers that
                    // prompt.
                    ActivityCompat.requestPermissions(activity, AccessPermision, MY_PERMISSIONS_REQUEST);
                    actionAfterAlert.isTrue(true);
                    alertDialog.dismiss();
                }
            });

            TextView_dialogCancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionAfterAlert.isTrue(false);
                    alertDialog.dismiss();
                }
            });

        } catch (Exception e) {
            Log.e("error_SweetAlertDialog", e.getMessage());
        }
    }

    /**
     * Yes-or-no question titled with the dearUser string; each button reports its answer through
     * isTrue before dismissing.
     */
    public static void showSweatAlertMessage_isTrue(Activity activity,
                                                    String Message,
                                                    ActionAfterAlert actionAfterAlert) {
        try {
            AlertDialog alertDialog=CustomMaterialAlertDialog(activity,activity.getString(R.string.dearUser),Message,activity.getString(R.string.bale),activity.getString(R.string.kheir),false);

            TextView_dialogAcceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionAfterAlert.isTrue(true);
                    alertDialog.dismiss();
                }
            });

            TextView_dialogCancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionAfterAlert.isTrue(false);
                    alertDialog.dismiss();
                }
            });

        } catch (Exception e) {
            Log.e("error_SweetAlertDialog", e.getMessage());
        }
    }

    /**
     * Accept opens the system location source settings and dismisses; cancel only dismisses.
     * Whatever the user changes in settings is not reported back.
     */
    public static void showSweatAlertMessage_openGPS(Activity activity,
                                                     String Title,
                                                     String Message,
                                                     String buttonName, String buttonCancla) {
        try {
            AlertDialog alertDialog=CustomMaterialAlertDialog(activity,activity.getString(R.string.dearUser),Message,buttonName,"لغو",false);

            TextView_dialogAcceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent gpsOptionsIntent = new Intent(
                            android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivity(gpsOptionsIntent);
                    alertDialog.dismiss();
                }
            });

            TextView_dialogCancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

        } catch (Exception e) {
            Log.e("error_SweetAlertDialog", e.getMessage());
        }
    }

    /**
     * Lets the user pick one entry from typeTakeImageList and reports its index through selectItem
     * when accept is pressed. It builds its own dialog instead of using CustomMaterialAlertDialog
     * so it can add single-choice items, but it still updates the static button fields.
     */
    public static void showSweatAlertMessage_selectImageFromCameraOrGallery(Activity activity,
                                                                            String Title, ActionAfterAlert actionAfterAlert) {
        String[] options = activity.getResources().getStringArray(R.array.typeTakeImageList);
        // One-element array so the listener lambdas can change the selection; it starts at 0 to
        // match the item preselected in setSingleChoiceItems.
        final int[] singelItelSelected = {0};

        try {
            @SuppressLint("InflateParams") View customLayout = LayoutInflater.from(activity).inflate(R.layout.custom_material_dialobox, null, false);

            TextView dialogTitle=customLayout.findViewById(R.id.dialogTitle);
            TextView dialogMessage=customLayout.findViewById(R.id.dialogMessage);
            TextView TextView_dialogAcceptBtn=customLayout.findViewById(R.id.TextView_dialogAcceptBtn);
            TextView TextView_dialogCancleBtn=customLayout.findViewById(R.id.TextView_dialogCancleBtn);

            B_AlertDialogManager.TextView_dialogAcceptBtn=TextView_dialogAcceptBtn;
            B_AlertDialogManager.TextView_dialogCancleBtn=TextView_dialogCancleBtn;

            TextView_dialogCancleBtn.setVisibility(View.VISIBLE);
            TextView_dialogCancleBtn.setText("انصراف");
            TextView_dialogAcceptBtn.setText(activity.getString(R.string.iSelected));

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setView(customLayout);
            builder.setCancelable(false);
            // Tapping an item only records its index and neither dismisses nor reports it.
            // Example: tapping the second entry stores 1, and accept then calls selectItem(1).
            builder.setSingleChoiceItems(options, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    singelItelSelected[0] = which;

                }
            });

            // The accept and cancel buttons belong to the custom view, not to the dialog's
            // built-in buttons, so clicking them never dismisses the dialog unless the listeners
            // below do it.
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            TextView_dialogAcceptBtn.setOnClickListener(v -> {
                actionAfterAlert.selectItem(singelItelSelected[0]);
                alertDialog.dismiss();
            });

            // Cancel dismisses without calling actionAfterAlert, so the caller is not told in that
            // case.
            TextView_dialogCancleBtn.setOnClickListener(view -> {
                alertDialog.dismiss();
            });


        } catch (Exception e) {
            Log.e("error_SweetAlertDialog", e.getMessage());
        }
    }

    /**
     * Collects first and last name into UserInformation.Name and UserInformation.Family. A true
     * fillName or fillFamily shows the stored value in a disabled field, so only the other field
     * can be edited and copied back.
     */
    public static void showSweatAlertMessage_fillNameAndFamily(Activity activity,
                                                               String Message,
                                                               boolean fillName, boolean fillFamily,
                                                               ActionAfterAlert actionAfterAlert) {
        try {
            @SuppressLint("InflateParams") View customLayout = LayoutInflater.from(activity).
                    inflate(R.layout.custom_material_dialobox_for_name_family, null, false);

            TextView dialogTitle=customLayout.findViewById(R.id.dialogTitle);
            TextView dialogMessage=customLayout.findViewById(R.id.dialogMessage);
            EditText EditText_nameFild=customLayout.findViewById(R.id.EditText_nameFild);
            EditText EditText_familyFild=customLayout.findViewById(R.id.EditText_familyFild);
            TextView TextView_dialogAcceptBtn=customLayout.findViewById(R.id.TextView_dialogAcceptBtn);
            TextView TextView_dialogCancleBtn=customLayout.findViewById(R.id.TextView_dialogCancleBtn);

            B_AlertDialogManager.TextView_dialogAcceptBtn=TextView_dialogAcceptBtn;
            B_AlertDialogManager.TextView_dialogCancleBtn=TextView_dialogCancleBtn;

            dialogTitle.setText(activity.getString(R.string.dearUser));
            dialogMessage.setText(Message);
            TextView_dialogCancleBtn.setVisibility(View.VISIBLE);
            TextView_dialogCancleBtn.setText("لغو");
            TextView_dialogAcceptBtn.setText(activity.getString(R.string.send));

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setView(customLayout);
            builder.setCancelable(false);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            if (fillName) {
                EditText_nameFild.setText(UserInformation.Name);
                EditText_nameFild.setEnabled(false);
            }

            if (fillFamily) {
                EditText_familyFild.setText(UserInformation.Family);
                EditText_familyFild.setEnabled(false);
            }

            TextView_dialogAcceptBtn.setOnClickListener(v -> {

                // Values are trimmed and written to UserInformation before the check below, so
                // even an attempt that is rejected changes the shared fields.
                if (!fillName)
                    UserInformation.Name = EditText_nameFild.getText().toString().trim();

                if (!fillFamily)
                    UserInformation.Family = EditText_familyFild.getText().toString().trim();

                // Both values must be non-empty after trimming. Example: a name of three spaces
                // trims to length 0, so a warning dialog opens over this one and this dialog stays
                // open for another try. The warning overwrites the static button fields, but these
                // listeners use the local buttons and are unaffected.
                if (UserInformation.Name.length() == 0 || UserInformation.Family.length() == 0)
                    showSweatAlertMessage(activity, activity.getString(R.string.dearUser), activity.getString(R.string.fiilThisFild), activity.getString(R.string.bashe));
                else {
                    actionAfterAlert.isTrue(true);
                    alertDialog.dismiss();
                }

            });

            TextView_dialogCancleBtn.setOnClickListener(view -> {
                actionAfterAlert.isTrue(false);
                alertDialog.dismiss();
                // Cancel closes the activity unless it is Home_App, which stays on screen under
                // the dismissed dialog.
                if (!(activity instanceof Home_App))
                    activity.finish();

            });


        } catch (Exception e) {
            Log.e("error_SweetAlertDialog", e.getMessage());
        }
    }

    /**
     * Opens this app's details page through an ACTION_EDIT intent on a custom scheme, limited to
     * the store package set below. startActivity throws ActivityNotFoundException when no
     * installed app handles that intent.
     */
    private static void StartReviewCafeBaazar(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setData(Uri.parse("bazaar://details?id=com.galdeza.acharbaz_customer"));
        intent.setPackage("com.farsitel.bazaar");
        activity.startActivity(intent);
    }

    /**
     * Runs the Play Core in-app review sequence: requestReviewFlow fetches a ReviewInfo
     * asynchronously, and launchReviewFlow starts only when that request succeeds with a non-null
     * result. A failed request, a null ReviewInfo and a finished flow each show their own toast.
     */
    private static void StartReviewGoogle(Activity activity) {
        ReviewManager manager = new FakeReviewManager(activity);
        // One-element array so the completion lambda can store the result it receives.
        final ReviewInfo[] reviewInfo = new ReviewInfo[1];
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                reviewInfo[0] = task.getResult();

                if (reviewInfo[0] != null) {
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo[0]);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // The flow has finished; the result does not tell whether the user reviewed
                            Toast.makeText(activity, "In App Rating complete", Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    // No ReviewInfo was returned
                    Toast.makeText(activity, activity.getString(R.string.inAppFiledReviewOnGoogle), Toast.LENGTH_LONG).show();
                }
            } else {
                // The review flow request failed
                Toast.makeText(activity, activity.getString(R.string.inAppReviewFlowfailedtostart), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Entry point for the store review chooser; the try covers only building and showing the
     * dialog, not the icon clicks that come later.
     */
    public static void showSweatAlertMessage_setScoreStore(Activity activity) {

        try {
            launchCustomReviewAlertDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable chooser with one icon per store and a cancel text. Each icon starts
     * its store's review path, dismisses the dialog and passes an event name string to
     * B_SetMetrix.setMetrix.
     */
    private static void launchCustomReviewAlertDialog(Activity activity){
        @SuppressLint("InflateParams") View customLayout = LayoutInflater.from(activity).
                inflate(R.layout.review_list_dialobox, null, false);

        TextView TextView_cancleBtn=customLayout.findViewById(R.id.TextView_cancleBtn);
        ImageView googleIcon=customLayout.findViewById(R.id.googleIcon);
        ImageView cafeBazaarIcon=customLayout.findViewById(R.id.cafeBazaarIcon);

        // Holds -1 for none and 0 or 1 for the icon clicked; the value is only logged and is never
        // returned.
        final int[] selectItem = {-1};

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setView(customLayout);
        builder.setCancelable(false);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        googleIcon.setOnClickListener(v -> {
            selectItem[0] = 0;
            Log.i("select review", selectItem[0] + "__");
            StartReviewGoogle(activity);
            alertDialog.dismiss();
            B_SetMetrix.setMetrix(activity.getString(R.string.event_counter_review_googlePlay));
        });

        cafeBazaarIcon.setOnClickListener(v -> {
            selectItem[0] = 1;
            Log.i("select review", selectItem[0] + "__");
            StartReviewCafeBaazar(activity);
            alertDialog.dismiss();
            B_SetMetrix.setMetrix(activity.getString(R.string.event_counter_review_cafebaazar));
        });

        TextView_cancleBtn.setOnClickListener(v -> {
            selectItem[0] = -1;
            alertDialog.dismiss();
        });

    }

    /**
     * Shared builder that inflates custom_material_dialobox, fills the title, message and labels,
     * and shows a dialog that back presses and outside taps cannot close. The cancel button is
     * made visible only when buttonCancelName is non-null. With actionAfterClickAccept true,
     * accept simply dismisses; otherwise the caller must set the accept listener, or the user
     * cannot close the dialog.
     */
    private static AlertDialog CustomMaterialAlertDialog(Activity activity,
                                                         String Title,
                                                         String message,
                                                         String buttonAcceptName,
                                                         String buttonCancelName,
                                                         boolean actionAfterClickAccept) {

        @SuppressLint("InflateParams") View customLayout = LayoutInflater.from(activity).
                inflate(R.layout.custom_material_dialobox, null, false);

        TextView dialogTitle=customLayout.findViewById(R.id.dialogTitle);
        TextView dialogMessage=customLayout.findViewById(R.id.dialogMessage);
        TextView TextView_dialogAcceptBtn=customLayout.findViewById(R.id.TextView_dialogAcceptBtn);
        TextView TextView_dialogCancleBtn=customLayout.findViewById(R.id.TextView_dialogCancleBtn);

        // Callers read these right after this method returns to attach their own listeners to this
        // dialog's buttons.
        B_AlertDialogManager.TextView_dialogAcceptBtn=TextView_dialogAcceptBtn;
        B_AlertDialogManager.TextView_dialogCancleBtn=TextView_dialogCancleBtn;

        if (buttonCancelName != null) {
            TextView_dialogCancleBtn.setVisibility(View.VISIBLE);
            TextView_dialogCancleBtn.setText(buttonCancelName);
        }
        dialogTitle.setText(Title);
        dialogMessage.setText(message);
        TextView_dialogAcceptBtn.setText(buttonAcceptName);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setView(customLayout);
        builder.setCancelable(false);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        if(actionAfterClickAccept)
        TextView_dialogAcceptBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        return alertDialog;
    }

    private static int typeMessage(String typeMessage) {
        switch (typeMessage) {
            case "PROGRESS_TYPE":
                return 5;
            case "ERROR_TYPE":
                return 1;
            case "SUCCESS_TYPE":
                return 2;
            case "WARNING_TYPE":
                return 3;
            case "CUSTOM_IMAGE_TYPE":
                return 4;
            default:
                return 0;
        }

    }

}
