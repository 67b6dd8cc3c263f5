/*
 * Puts an image into a view in one of several ways, each run entirely from a constructor. A URL
 * goes into an AppCompatImageView or a CircleImageView through the shared Universal Image Loader,
 * a drawable is looked up by name, or an SVG is loaded through SvgLoader with the default icon as
 * placeholder. The URL paths store their arguments in fields and then call SetNormalImage or
 * SetImageCircle, which build cache options from catchImage and start an asynchronous
 * displayImage. GetIconCateGory is a static lookup from category code to drawable name, and its
 * result can be passed as nameImage to the drawable constructor.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.ahmadrosid.svgloader.SvgLoader;
import com.galdeza.acharbaz_customer.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class B_Set_ImageView {
    de.hdodenhof.circleimageview.CircleImageView CircleImageView_avatar;
    AppCompatImageView AppCompatImageView_avatar;
    AppCompatImageView AppCompatImageView_image;
    /**
     * ImageLoader.getInstance() returns a process-wide singleton, so its init state and caches are
     * shared with B_SetImage and every other caller.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener;
    String url_avatar = "";
    Context context;
    /**
     * Defaults to true, but each URL constructor overwrites it. It turns memory and disk caching
     * on or off together.
     */
    boolean catchImage = true;


    //construct_SetImage
    public B_Set_ImageView(AppCompatImageView appCompatImageView_image, String url_avatar, Context context, boolean catchImage) {
        // SetNormalImage has no catch of its own. A null URL's NullPointerException from equals
        // therefore surfaces here and is logged, and no load starts.
        try {
            this.url_avatar = url_avatar;
            AppCompatImageView_avatar = appCompatImageView_image;
            this.context = context;
            this.catchImage = catchImage;
            SetNormalImage();
        } catch (NullPointerException e) {
            Log.e("Error_On_NormalImage", "NullPointerException: " + e.getMessage());
        } catch (Exception e) {
            Log.e("Error_On_NormalImage", e.getMessage());
        }
    }


    //********* SetDrawable ***********//
    public B_Set_ImageView(Context context, AppCompatImageView AppCompatImageView, String nameImage) {
        // Only the argument view is touched; this constructor sets no fields. A name that resolves
        // to nothing falls back to the default icon id.
        try {
            /** Set image Drawable **/
            AppCompatImageView.setImageResource(SetDrawableImage(context, nameImage));
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //************ SetCircleImage ***********//
    public B_Set_ImageView(de.hdodenhof.circleimageview.CircleImageView appCompatImageView_image, String url_avatar, Context context, boolean catchImage) {
        // Same flow as the normal path but for a CircleImageView. SetImageCircle prints its own
        // exceptions, so failures inside it do not reach these log calls.
        try {
            this.url_avatar = url_avatar;
            CircleImageView_avatar = appCompatImageView_image;
            this.context = context;
            this.catchImage = catchImage;
            SetImageCircle();
        } catch (NullPointerException e) {
            Log.e("Error_On_CircleImage", "NullPointerException: " + e.getMessage());
        } catch (Exception e) {
            Log.e("Error_On_CircleImage", e.getMessage());
        }
    }

    //************ SetSvgImage ******************//
    public B_Set_ImageView(Activity activity, String url_image, AppCompatImageView appCompatImageView) {
        try {
            // Both placeholder slots use the default icon, so the view shows it while the SVG is
            // pending and if it cannot be shown.
            SvgLoader.pluck().with(activity).setPlaceHolder
                    (R.drawable.gol_0_defult_icon, R.drawable.gol_0_defult_icon)
                    .load(url_image, appCompatImageView);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //******************** Set Circle Image View ************//
    private void SetImageCircle() {
        // A null view is only logged here; the load still goes ahead, and any exception it raises
        // is caught below.
        if (CircleImageView_avatar == null) {
            Log.i("priiiiiiii__2", "CircleImageView_image");
        }
        try {
            // Unlike SetNormalImage, a null url_avatar is caught inside this method.
            // considerExifParams makes the decoder apply the image's EXIF orientation.
            if (!url_avatar.equals("") && !url_avatar.equals("null")) {
                //**************** actImageLoader ***************//
                // The shared loader is set up once; later calls keep it, so loads other views
                // still wait for are not cancelled.
                if (!imageLoader.isInited())
                    imageLoader.init(ImageLoaderConfiguration.createDefault(context));

                //********* catchImages **********//
                options = new DisplayImageOptions.Builder()
                        .cacheInMemory(catchImage)
                        .cacheOnDisk(catchImage)
                        .considerExifParams(true).build();

                //******** Animation ************//
                animateFirstListener = new AnimateFirstDisplayListener();

                //*********** setImage ***********//
                imageLoader.displayImage(url_avatar, CircleImageView_avatar, options, animateFirstListener);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //******************* Set Normal image view *****************//
    private void SetNormalImage() {
        // Runs without a try, so exceptions go to the calling constructor's catch blocks.
        if (!url_avatar.equals("") && !url_avatar.equals("null")) {
            //**************** actImageLoader ***************//
            // The shared loader is set up once, as in SetImageCircle.
            if (!imageLoader.isInited())
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));

            //********* catchImages **********//
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(catchImage)
                    .cacheOnDisk(catchImage)
                    .considerExifParams(true).build();

            //******** Animation ************//
            animateFirstListener = new AnimateFirstDisplayListener();

            //*********** setImage ***********//
            imageLoader.displayImage(url_avatar, AppCompatImageView_avatar, options, animateFirstListener);
        }
    }


    //********* find drawable Image from name string ********//
    private int SetDrawableImage(Context context, String nameImage) {
        // Stays 0 only when the lookup throws, or when neither the name nor the default icon
        // exists. Example: "gol_3_network" resolves to its own id, while "" or a null name becomes
        // "gol_0_defult_icon" first.
        int resId=0;
        // getResources runs before the try, so a null context throws to the constructor, which
        // prints it.
        Resources res = context.getResources();

        String valString = String.valueOf(nameImage);
        try {
            if (valString.isEmpty() || valString.equals("null") || valString == null)
                valString = "gol_0_defult_icon";

            // getIdentifier looks up by name within this app's package and returns 0 when no
            // drawable has that name.
            resId = res.getIdentifier(valString, "drawable", context.getPackageName());
            if (resId == 0) {
                resId = res.getIdentifier("gol_0_defult_icon", "drawable", context.getPackageName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return resId;
    }

    //***************** get icon #_____ in drawable by category Code ******************//
    public static String GetIconCateGory(String categoryCode) {
        // Codes not listed, such as "25" or "0", return the empty string, which SetDrawableImage
        // turns into the default icon. A null code throws NullPointerException from the string
        // switch.
        String imageUrl = "";
        switch (categoryCode) {
            case "1":
                imageUrl = "gol_1_printer";
                break;
            case "2":
                imageUrl = "gol_2_computer";
                break;
            case "3":
                imageUrl = "gol_3_network";
                break;
            case "4":
                imageUrl = "gol_4_voice_and_video";
                break;
            case "5":
                imageUrl = "gol_5_recovery";
                break;
            case "6":
                imageUrl = "gol_6_copy";
                break;
            case "7":
                imageUrl = "gol_7_communication";
                break;
            case "8":
                imageUrl = "gol_8_electricity";
                break;
            case "9":
                imageUrl = "gol_9_cctv";
                break;

            case "10":
                imageUrl = "gol_10_tablet";
                break;
            case "11":
                imageUrl = "gol_11_refrigerator";
                break;
            case "12":
                imageUrl = "gol_12_laundry";
                break;
            case "13":
                imageUrl = "gol_13_washing_machine";
                break;
            case "14":
                imageUrl = "gol_14_oven";
                break;
            case "15":
                imageUrl = "gol_15_water_heater";
                break;
            case "16":
                imageUrl = "gol_16_building_painting";
                break;
            case "17":
                imageUrl = "gol_17_gas_cooler";
                break;
            case "18":
                imageUrl = "gol_18_water_cooler";
                break;
            case "19":
                imageUrl = "gol_19_small_appliances";
                break;

            case "20":
                imageUrl = "gol_20_large_appliances";
                break;
            case "21":
                imageUrl = "gol_21_personal_items";
                break;
            case "22":
                imageUrl = "gol_22_car_service";
                break;
            case "23":
                imageUrl = "gol_23_carwash";
                break;
            case "24":
                imageUrl = "gol_24_cleaning";
                break;
            case "26":
                imageUrl = "gol_26_electric_shutters";
                break;
            case "27":
                imageUrl = "gol_27_home_cinema";
                break;
            case "28":
                imageUrl = "gol_28_industrial";
                break;
        }
        return imageUrl;
    }
}
