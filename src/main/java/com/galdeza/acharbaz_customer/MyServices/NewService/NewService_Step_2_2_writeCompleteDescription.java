/*
 * Collects the written reason for a new service request, lets the user attach up to five images,
 * and in some cases asks for an area location before moving on to the address step. All collected
 * data lives in static fields of PublicArryListToNewService (attached base64 images, their
 * bitmaps, the cause text and the area id), which later steps read. Setup binds widgets, resets
 * the image lists, wires the remove buttons and the area spinner, and then builds the toolbar.
 * Picking an image goes from onClickBTN to a picker helper and back through onActivityResult. Both
 * adding and removing re-derive which of the five slots are shown from the current number of
 * attached images.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_ChechPermissian;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.B_Functions.ProgressBarHorizentalManage;
import com.galdeza.acharbaz_customer.Camera.B_CameraAction;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;
import java.util.HashMap;

public class NewService_Step_2_2_writeCompleteDescription extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so it always points at the drawer of the most recently created instance of this
     * screen; it is handed to the toolbar helper here and again when menu items are handled.
     */
    public static DrawerLayout drawer;
    GridView GridView_list_drawer;
    Toolbar toolbar;
    B_ToolBar customToolbar = new B_ToolBar();
    ActionBarDrawerToggle toggle;
Spinner Spinner_areaLocation;
    LinearLayout
            LinearLayout_nextStep,
            LinearLayout_default_imge_1,
            LinearLayout_default_imge_2,
            LinearLayout_default_imge_3,
            LinearLayout_default_imge_4,
            LinearLayout_default_imge_5,
            LinearLayout_areaLocation
            , LinearLayout_loding, LinearLayout_mainView;
    TextView
            TextView_tittelImage_1,
            TextView_tittelImage_2,
            TextView_tittelImage_3,
            TextView_tittelImage_4,
            TextView_tittelImage_5
            ;
    EditText EditText_causeService;
    CardView CardView_selectImae_btn;

    CoordinatorLayout CoordinatorLayout_selected_image_1, CoordinatorLayout_selected_image_2, CoordinatorLayout_selected_image_3, CoordinatorLayout_selected_image_4, CoordinatorLayout_selected_image_5;
    AppCompatImageView AppCompatImageView_selected_image_1, AppCompatImageView_selected_image_2, AppCompatImageView_selected_image_3, AppCompatImageView_selected_image_4, AppCompatImageView_selected_image_5;
    AppCompatImageView AppCompatImageView_remove_Image_1, AppCompatImageView_remove_Image_2, AppCompatImageView_remove_Image_3, AppCompatImageView_remove_Image_4, AppCompatImageView_remove_Image_5;

    ProgressBar
            ProgressBar_loding_image_1,
            ProgressBar_loding_image_2,
            ProgressBar_loding_image_3,
            ProgressBar_loding_image_4,
            ProgressBar_loding_image_5
                    ;
    /**
     * Base64 text of the last image accepted in onActivityResult, copied from the static
     * B_CameraAction.imageBase64 right after a successful pick.
     */
    String imageBase64 ="";
    /**
     * Helper returned when the picker is launched and reused to decode the result; it can be null
     * when a result arrives, and onActivityResult creates one in that case.
     */
    B_CameraAction cameraAction;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_step_2_2);
        // Must run before the toolbar is built, because it assigns LinearLayout_mainView, which
        // CreatToolBar receives as an argument.
        DefindeWidget();

        // Main UI
        drawer = findViewById(R.id.drawer_layout);
        // The title is the screen's string resource; the drawer found just above and the main view
        // are passed so the helper can attach the drawer to this screen.
        customToolbar.CreatToolBar(NewService_Step_2_2_writeCompleteDescription.this, toolbar, drawer, GridView_list_drawer,
                getString(R.string.completDecriptionForService), LinearLayout_mainView, toggle);
        
    }


    // Defindew Widget
    private void DefindeWidget() {
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);

        LinearLayout_nextStep = findViewById(R.id.LinearLayout_nextStep);


        EditText_causeService = findViewById(R.id.EditText_causeService);
        // Both shared image lists are replaced with empty ones on every creation of this screen,
        // so images attached on an earlier visit are dropped and the attached count starts at 0,
        // which the slot-selection logic relies on.
        PublicArryListToNewService.selected_ImagesAttach = new ArrayList<>();
        PublicArryListToNewService.selected_ImagesAttach_imageBitmap = new ArrayList<>();

        CardView_selectImae_btn = findViewById(R.id.CardView_selectImae_btn);
        LinearLayout_default_imge_1 = findViewById(R.id.LinearLayout_default_imge_1);

        CoordinatorLayout_selected_image_1 = findViewById(R.id.CoordinatorLayout_selected_image_1);
        AppCompatImageView_selected_image_1 = findViewById(R.id.AppCompatImageView_selected_image_1);
        AppCompatImageView_remove_Image_1 = findViewById(R.id.AppCompatImageView_remove_Image_1);
        TextView_tittelImage_1 = findViewById(R.id.TextView_tittelImage_1);
        ProgressBar_loding_image_1 = findViewById(R.id.ProgressBar_loding_image_1);

        LinearLayout_default_imge_2 = findViewById(R.id.LinearLayout_default_imge_2);
        CoordinatorLayout_selected_image_2 = findViewById(R.id.CoordinatorLayout_selected_image_2);
        AppCompatImageView_selected_image_2 = findViewById(R.id.AppCompatImageView_selected_image_2);
        AppCompatImageView_remove_Image_2 = findViewById(R.id.AppCompatImageView_remove_Image_2);
        TextView_tittelImage_2 = findViewById(R.id.TextView_tittelImage_2);
        ProgressBar_loding_image_2 = findViewById(R.id.ProgressBar_loding_image_2);

        LinearLayout_default_imge_3 = findViewById(R.id.LinearLayout_default_imge_3);
        CoordinatorLayout_selected_image_3 = findViewById(R.id.CoordinatorLayout_selected_image_3);
        AppCompatImageView_selected_image_3 = findViewById(R.id.AppCompatImageView_selected_image_3);
        AppCompatImageView_remove_Image_3 = findViewById(R.id.AppCompatImageView_remove_Image_3);
        TextView_tittelImage_3 = findViewById(R.id.TextView_tittelImage_3);
        ProgressBar_loding_image_3 = findViewById(R.id.ProgressBar_loding_image_3);

        LinearLayout_default_imge_4 = findViewById(R.id.LinearLayout_default_imge_4);
        CoordinatorLayout_selected_image_4 = findViewById(R.id.CoordinatorLayout_selected_image_4);
        AppCompatImageView_selected_image_4 = findViewById(R.id.AppCompatImageView_selected_image_4);
        AppCompatImageView_remove_Image_4 = findViewById(R.id.AppCompatImageView_remove_Image_4);
        TextView_tittelImage_4 = findViewById(R.id.TextView_tittelImage_4);
        ProgressBar_loding_image_4 = findViewById(R.id.ProgressBar_loding_image_4);

        LinearLayout_default_imge_5 = findViewById(R.id.LinearLayout_default_imge_5);
        CoordinatorLayout_selected_image_5 = findViewById(R.id.CoordinatorLayout_selected_image_5);
        AppCompatImageView_selected_image_5 = findViewById(R.id.AppCompatImageView_selected_image_5);
        AppCompatImageView_remove_Image_5 = findViewById(R.id.AppCompatImageView_remove_Image_5);
        TextView_tittelImage_5 = findViewById(R.id.TextView_tittelImage_5);
        ProgressBar_loding_image_5 = findViewById(R.id.ProgressBar_loding_image_5);

        // Remove listeners are attached once, here, after all five remove icons have been looked
        // up.
        RemoveImageForImageView();
        
        LinearLayout_areaLocation=findViewById(R.id.LinearLayout_areaLocation);
        Spinner_areaLocation=findViewById(R.id.Spinner_areaLocation);
        // Reads the first selected category, so at least one category must have been selected in
        // an earlier step or get(0) throws.
        boolean areaLocation = GlobalValue.CheckIsOfSide(NewService_Step_2_2_writeCompleteDescription.this,PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId() );
        // The area picker is shown only when both conditions hold: the selected city id is the
        // string "1" and CheckIsOfSide returned true for that category; otherwise it is hidden.
        if (PublicArryListToNewService.selected_public_cityId.equals("1") && areaLocation){
            LinearLayout_areaLocation.setVisibility(View.VISIBLE);}
        else {
            LinearLayout_areaLocation.setVisibility(View.GONE);}
        // The adapter and listener are set up whether or not the area picker is visible.
        AddSpinner();

        // Progressbar
        ProgressBarHorizentalManage.SetProgress(NewService_Step_2_2_writeCompleteDescription.this, 50);

        // The callback is empty, so the boolean it receives has no effect on this screen; only the
        // loading and main views passed in are affected by the helper.
        GlobalValue.CheckFillName(NewService_Step_2_2_writeCompleteDescription.this, LinearLayout_loding, LinearLayout_mainView, new GlobalValue.ActionOnClic() {
            @Override
            public void checkFillNameAndFamily(boolean isSetName) {
            }
        });
    }

    // onClickWidget
    public void onClickBTN(View view) {
        // Dispatches on the clicked view's id; only the image button and the next-step button are
        // handled, and any other id falls through with no action.
        switch (view.getId()) {

            case R.id.CardView_selectImae_btn:
                // Five slots exist, so picking is allowed only while fewer than five images are
                // attached: with 4 attached the picker targets slot 5, with 5 the error dialog is
                // shown instead.
                if (PublicArryListToNewService.selected_ImagesAttach.size() < 5) {
                    // The picker opens only when the media permission check returns true;
                    // otherwise this click does nothing further.
                    if (B_ChechPermissian.Permission_Media(NewService_Step_2_2_writeCompleteDescription.this)) {
                        // SetProgressbar supplies the progress bar of the next free slot, and the
                        // returned helper is kept so onActivityResult can decode the picked image
                        // with it.
                        cameraAction=GlobalValue.SelecetImageMassage(NewService_Step_2_2_writeCompleteDescription.this,SetProgressbar());
                    }
                } else {
                    B_AlertDialogManager.showSweatAlertMessage(NewService_Step_2_2_writeCompleteDescription.this,
                            getString(R.string.error), getString(R.string.maxNumberSelectImage), getString(R.string.bashe));
                }
                break;

            case R.id.LinearLayout_nextStep:
                // Text is trimmed before the check, so input made only of spaces counts as empty
                // and shows the error instead of moving on.
                if (!(EditText_causeService.getText().toString().trim().equals(""))) {
                    // The trimmed text is stored in shared state before navigating so later steps
                    // can read it.
                    PublicArryListToNewService.selected_public_typeCauseService = EditText_causeService.getText().toString().trim();
                    gotoNextPage();
                } else {
                    B_AlertDialogManager.showSweatAlertMessage(
                            NewService_Step_2_2_writeCompleteDescription.this,
                            getString(R.string.error),
                            getString(R.string.typeCauseService),
                            getString(R.string.bashe));

                    // Moves focus back to the empty field after the error dialog is shown.
                    EditText_causeService.requestFocus();

                }
                break;
        }
    }


    // Go To Next Page -------------------------------
    private void gotoNextPage() {
        // event InTreac
        HashMap<String, Object> inTrackData = new HashMap<>();
        // Analytics payload uses the first entry of the category and subcategory lists, so both
        // must be non-empty here or get(0) throws.
        inTrackData.put("city", PublicArryListToNewService.selected_public_cityName);
        inTrackData.put("serviceCategory", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName());
        inTrackData.put("serviceName", PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(0).getName());
        InTrack.recordEvent(Events_InTerack.app_register_service_reason_pageview, inTrackData);

        // go to select address step
        Intent intent = new Intent(getApplicationContext(), NewService_Step_3_1_selectAddress.class);
        // This screen is not finished, so going back from the address step returns here with the
        // entered text and images still in place.
        startActivity(intent);
    }


    // ProgressBar Posishen  --------------------------
    private ProgressBar SetProgressbar(){
        // The slot index equals the number of attached images: 0 attached gives the first bar, 4
        // attached gives the fifth; 5 or more gives null, a case the caller prevents by blocking
        // picks at five.
        switch (PublicArryListToNewService.selected_ImagesAttach.size()){
            case 0:
               return ProgressBar_loding_image_1;

            case 1:
                return ProgressBar_loding_image_2;

            case 2:
                return ProgressBar_loding_image_3;

            case 3:
                return  ProgressBar_loding_image_4;

            case 4:
                return  ProgressBar_loding_image_5;

                default:
                    return null;
        }
    }

    private void AddSpinner() {
        addItemsOn_Spinner_areaLocation();
        Spinner_areaLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Area ids are looked up by the same position as the displayed names, so the
                // areaLocationId and areaLocationName arrays must stay in the same order and
                // length; for example position 2 stores the third id.
                PublicArryListToNewService.selected_areaLocation = getResources().getStringArray(R.array.areaLocationId)[position];
                Log.i("areaLocation",PublicArryListToNewService.selected_areaLocation);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // Add Item To Spinner_areaLocation
    public void addItemsOn_Spinner_areaLocation() {
        // These names are only what the user sees; the stored value comes from the parallel id
        // array in the selection listener.
        String[] items_1 = getResources().getStringArray(R.array.areaLocationName);

        //create an adapter to describe how the items are displayed, adapters are used in several places in android.
        //There are multiple variations of this, but this is the basic variant.

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_items_dropdown, items_1);

        // The same item layout is used for both the closed spinner and its dropdown rows.
        adapter1.setDropDownViewResource(R.layout.spinner_items_dropdown);
        Spinner_areaLocation.setAdapter(adapter1);


    }

    
    // take image Class  onActivityResult -----------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results skip all image handling and only reach the log line below.
        if (resultCode == RESULT_OK) {
            AppCompatImageView imageView = null;
            // Chooses the target image view by the current attached count, the same rule
            // SetProgressbar uses, so the image lands in the slot whose progress bar was shown;
            // with five or more attached the view stays null and nothing is added.
            switch (PublicArryListToNewService.selected_ImagesAttach.size()) {
                case 0:
                    imageView = AppCompatImageView_selected_image_1;
                    break;
                case 1:
                    imageView = AppCompatImageView_selected_image_2;
                    break;
                case 2:
                    imageView = AppCompatImageView_selected_image_3;
                    break;
                case 3:
                    imageView = AppCompatImageView_selected_image_4;
                    break;
                case 4:
                    imageView = AppCompatImageView_selected_image_5;
                    break;
            }


            // A screen recreated while the picker or camera was open has no cameraAction yet.
            if (cameraAction==null) cameraAction=new B_CameraAction(this);
            // The image is accepted only when the helper reports success; the base64 text is read
            // from B_CameraAction's static field after that call. Example: with 2 attached, the
            // picture goes into the third view and the list grows to 3.
            if (imageView!=null&&cameraAction.onActivityResult(requestCode,resultCode,data,imageView,null,null)){
                imageBase64=B_CameraAction.imageBase64;
                PublicArryListToNewService.selected_ImagesAttach.add(imageBase64);
                // Refreshes slot visibility for the new count so the filled slot shows its image.
                Show_Hide_ImageView();
            }

        }
        // Logged for every result, including cancelled ones.
        Log.i("takeImage", "-1=" + resultCode + "__" + requestCode);

    }


    // Show And Hide ImageView
    private void Show_Hide_ImageView() {

        // Visibility depends only on the count n: slot n switches to its image, slots after n go
        // back to placeholders, and slots before n are left as earlier calls set them. Example: n
        // = 3 shows image 3 and placeholders 4 and 5, leaving 1 and 2 untouched. A count of 0
        // resets all five slots; counts above 5 change nothing.
        switch (PublicArryListToNewService.selected_ImagesAttach.size()) {
            case 0:
                LinearLayout_default_imge_1.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_1.setVisibility(View.GONE);
                LinearLayout_default_imge_2.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_2.setVisibility(View.GONE);
                LinearLayout_default_imge_3.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_3.setVisibility(View.GONE);
                LinearLayout_default_imge_4.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_4.setVisibility(View.GONE);
                LinearLayout_default_imge_5.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_5.setVisibility(View.GONE);
                break;
            case 1:
                LinearLayout_default_imge_1.setVisibility(View.GONE);
                CoordinatorLayout_selected_image_1.setVisibility(View.VISIBLE);

                LinearLayout_default_imge_2.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_2.setVisibility(View.GONE);
                LinearLayout_default_imge_3.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_3.setVisibility(View.GONE);
                LinearLayout_default_imge_4.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_4.setVisibility(View.GONE);
                LinearLayout_default_imge_5.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_5.setVisibility(View.GONE);
                break;
            case 2:
                LinearLayout_default_imge_2.setVisibility(View.GONE);
                CoordinatorLayout_selected_image_2.setVisibility(View.VISIBLE);


                LinearLayout_default_imge_3.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_3.setVisibility(View.GONE);
                LinearLayout_default_imge_4.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_4.setVisibility(View.GONE);
                LinearLayout_default_imge_5.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_5.setVisibility(View.GONE);
                break;
            case 3:
                LinearLayout_default_imge_3.setVisibility(View.GONE);
                CoordinatorLayout_selected_image_3.setVisibility(View.VISIBLE);


                LinearLayout_default_imge_4.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_4.setVisibility(View.GONE);
                LinearLayout_default_imge_5.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_5.setVisibility(View.GONE);
                break;
            case 4:
                LinearLayout_default_imge_4.setVisibility(View.GONE);
                CoordinatorLayout_selected_image_4.setVisibility(View.VISIBLE);


                LinearLayout_default_imge_5.setVisibility(View.VISIBLE);
                CoordinatorLayout_selected_image_5.setVisibility(View.GONE);
                break;
            case 5:
                LinearLayout_default_imge_5.setVisibility(View.GONE);
                CoordinatorLayout_selected_image_5.setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }
    }


    // Remove Image For ImageView
    private void RemoveImageForImageView() {
        // Each remove icon passes the zero-based index of its own slot, so icon 1 asks to remove
        // index 0 and icon 5 index 4.
        AppCompatImageView_remove_Image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("removeImage", "1");

                SetQuestionForRemoeImage(getString(R.string.areShureRemoveImage), 0);
            }
        });
        AppCompatImageView_remove_Image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetQuestionForRemoeImage(getString(R.string.areShureRemoveImage), 1);
            }
        });
        AppCompatImageView_remove_Image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetQuestionForRemoeImage(getString(R.string.areShureRemoveImage), 2);
            }
        });
        AppCompatImageView_remove_Image_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetQuestionForRemoeImage(getString(R.string.areShureRemoveImage), 3);
            }
        });
        AppCompatImageView_remove_Image_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetQuestionForRemoeImage(getString(R.string.areShureRemoveImage), 4);
            }
        });


    }

    /**
     * Removal happens only if the user confirms; a false status leaves the images as they are, and
     * the list-selection callback has no effect here.
     */
    private void SetQuestionForRemoeImage(String meessage, final int index) {
        B_AlertDialogManager.showSweatAlertMessage_isTrue(NewService_Step_2_2_writeCompleteDescription.this, meessage, new B_AlertDialogManager.ActionAfterAlert() {
            @Override
            public void isTrue(Boolean status) {
                if (status) {
                    RemoveImage(index);
                }
            }

            @Override
            public void selectItem(int index) {

            }
        });
    }

    private void RemoveImage(int index) {
        try {
            // All five progress bars are hidden first, whichever slot is being removed.
            ProgressBar_loding_image_1.setVisibility(View.GONE);
            ProgressBar_loding_image_2.setVisibility(View.GONE);
            ProgressBar_loding_image_3.setVisibility(View.GONE);
            ProgressBar_loding_image_4.setVisibility(View.GONE);
            ProgressBar_loding_image_5.setVisibility(View.GONE);

            if (PublicArryListToNewService.selected_ImagesAttach.size() > 0) {
                // The index must point at an attached image; for example, with 2 attached a
                // request for index 3 is ignored.
                if (index <= PublicArryListToNewService.selected_ImagesAttach.size() - 1) {
                    // The same index is removed from both the base64 list and the bitmap list so
                    // entry i in one still matches entry i in the other.
                    PublicArryListToNewService.selected_ImagesAttach.remove(index);
                    PublicArryListToNewService.selected_ImagesAttach_imageBitmap.remove(index);
                    // With no images left the slots are reset to placeholders; otherwise every
                    // remaining bitmap is redrawn into slots 0 to size-1, shifting later images
                    // down. Example: removing index 0 of 3 redraws the old second and third images
                    // into slots 1 and 2, and the count of 2 hides slot 3.
                    if (PublicArryListToNewService.selected_ImagesAttach.size() == 0) {
                        Show_Hide_ImageView();
                    } else {
                        for (int i = 0; i < PublicArryListToNewService.selected_ImagesAttach.size(); i++) {
                            setImageIntoImageViewAfterRemove(i);
                        }
                    }
                }
            }
        } catch (NullPointerException npe) {
            // Exceptions are printed and swallowed, so a failed removal leaves the screen running
            // without any message to the user.
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indexes above 4 match no case and do nothing; each handled case also reruns
     * Show_Hide_ImageView, whose result depends only on the count, so repeating it per index gives
     * the same final layout.
     */
    private void setImageIntoImageViewAfterRemove(int index) {
        Log.i("setImageIntoImageViewAfterRemove", "" + index + " _ true");
        switch (index) {
            case 0:
                AppCompatImageView_selected_image_1.setImageBitmap(PublicArryListToNewService.selected_ImagesAttach_imageBitmap.get(index));
                Show_Hide_ImageView();
                break;
            case 1:
                AppCompatImageView_selected_image_2.setImageBitmap(PublicArryListToNewService.selected_ImagesAttach_imageBitmap.get(index));
                Show_Hide_ImageView();
                break;
            case 2:
                AppCompatImageView_selected_image_3.setImageBitmap(PublicArryListToNewService.selected_ImagesAttach_imageBitmap.get(index));
                Show_Hide_ImageView();
                break;
            case 3:
                AppCompatImageView_selected_image_4.setImageBitmap(PublicArryListToNewService.selected_ImagesAttach_imageBitmap.get(index));
                Show_Hide_ImageView();
                break;
            case 4:
                AppCompatImageView_selected_image_5.setImageBitmap(PublicArryListToNewService.selected_ImagesAttach_imageBitmap.get(index));
                Show_Hide_ImageView();
                break;

        }
    }

    // toolbar Main Code For Manage screen Toolbar ----------------
    @Override
    public void onBackPressed() {
            // Uses the default back behaviour, which returns to the previous step of the flow.
            super.onBackPressed();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Drawer item selections are consumed and reported as handled without any action on this
        // screen.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu variant that includes a back button.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item handling is delegated to the toolbar helper, which also receives the shared drawer
        // so it can act on it.
        return customToolbar.OnOptionsItemSelected(item, NewService_Step_2_2_writeCompleteDescription.this, getApplicationContext(), drawer);
    }

}
