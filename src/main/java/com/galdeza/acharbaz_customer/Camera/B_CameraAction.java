package com.galdeza.acharbaz_customer.Camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Opens the gallery or the camera for the given activity and turns the picked picture into a
 * scaled-down JPEG. The activity forwards its onActivityResult here; on success the Base64 text is
 * left in imageBase64 and the bitmap is appended to
 * PublicArryListToNewService.selected_ImagesAttach_imageBitmap.
 */
public class B_CameraAction {

    public static final int GALLERY_REQUEST_CODE = 1301, CAMERA_REQUEST_CODE = 1302;

    /**
     * Longest side, in pixels, of the image that is encoded.
     */
    private static final int MAX_SIZE = 1024;
    private static final int JPEG_QUALITY = 80;

    /**
     * Base64 (no line breaks) of the last picked image; "" until one is picked.
     */
    public static String imageBase64 = "";

    Activity activity;
    String imageName = "";

    public B_CameraAction(Activity activity) {
        this.activity = activity;
    }

    public void selectImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(intent, GALLERY_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No gallery app answers ACTION_PICK, so any content picker is offered instead.
            Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
            getContent.setType("image/*");
            getContent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(getContent, GALLERY_REQUEST_CODE);
            } catch (ActivityNotFoundException ex) {
                Log.e("B_CameraAction", "no gallery: " + ex.getMessage());
            }
        }
    }

    /**
     * The camera returns a small bitmap in the "data" extra. imageName only labels the picture.
     */
    public void RunCamera(String imageName) {
        this.imageName = imageName;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e("B_CameraAction", "no camera: " + e.getMessage());
        }
    }

    /**
     * Returns true when a picture was read and encoded. The picture is shown in whichever of the
     * two image views is not null, and the progress bar, if any, is hidden either way.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data,
                                    AppCompatImageView imageView, CircleImageView circleImageView,
                                    ProgressBar progressBar) {
        boolean result = false;
        try {
            if (resultCode == Activity.RESULT_OK && data != null
                    && (requestCode == GALLERY_REQUEST_CODE || requestCode == CAMERA_REQUEST_CODE)) {
                Bitmap bitmap = null;
                if (requestCode == CAMERA_REQUEST_CODE) {
                    Bundle extras = data.getExtras();
                    if (extras != null && extras.get("data") instanceof Bitmap) {
                        bitmap = (Bitmap) extras.get("data");
                    }
                }
                // The gallery, and some cameras, hand back a content address instead.
                if (bitmap == null && data.getData() != null) {
                    bitmap = DecodeUri(data.getData());
                }

                if (bitmap != null) {
                    bitmap = ScaleDown(bitmap);
                    imageBase64 = ConvertToBase64(bitmap);
                    PublicArryListToNewService.selected_ImagesAttach_imageBitmap.add(bitmap);
                    if (imageView != null)
                        imageView.setImageBitmap(bitmap);
                    if (circleImageView != null)
                        circleImageView.setImageBitmap(bitmap);
                    result = true;
                }
            }
        } catch (Exception e) {
            Log.e("B_CameraAction", String.valueOf(e.getMessage()));
            result = false;
        }
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        return result;
    }

    /**
     * Reads the size first and decodes with a sample size, so a large photo is never loaded at
     * full resolution.
     */
    private Bitmap DecodeUri(Uri uri) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream inputStream = activity.getContentResolver().openInputStream(uri);
        if (inputStream == null)
            return null;
        BitmapFactory.decodeStream(inputStream, null, bounds);
        inputStream.close();

        int sampleSize = 1;
        int largest = Math.max(bounds.outWidth, bounds.outHeight);
        while (largest / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        inputStream = activity.getContentResolver().openInputStream(uri);
        if (inputStream == null)
            return null;
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();
        return bitmap;
    }

    private Bitmap ScaleDown(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int largest = Math.max(width, height);
        if (largest <= MAX_SIZE || largest == 0)
            return bitmap;
        float ratio = (float) MAX_SIZE / largest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * ratio)), Math.max(1, Math.round(height * ratio)), true);
    }

    /**
     * NO_WRAP keeps the text on one line, since it is placed inside JSON and form fields.
     */
    private String ConvertToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
    }
}
