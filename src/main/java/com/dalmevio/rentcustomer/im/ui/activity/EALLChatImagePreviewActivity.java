/*
 * Lets the user pick one image through the system content picker and previews it. Send returns the
 * image's Uri as the result data, and cancel returns RESULT_CANCELED. The picker opens only on
 * first creation; after recreation the chosen Uri is restored from the saved state.
 */
package com.dalmevio.rentcustomer.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;

/**
 * Picks an image for the chat, shows it, and on confirm returns its address as the result's data.
 */
public class EALLChatImagePreviewActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private static final String STATE_IMAGE = "image";

    private Uri image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_chat_image_preview);
        findViewById(R.id.im_btn_image_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // image is null until onActivityResult sets it.
                setResult(RESULT_OK, new Intent().setData(image));
                finish();
            }
        });
        findViewById(R.id.im_btn_image_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // savedInstanceState is null only on first creation, so the picker is not opened again
        // after a rotation.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        } else {
            image = savedInstanceState.getParcelable(STATE_IMAGE);
            if (image != null) {
                ((ImageView) findViewById(R.id.im_iv_preview)).setImageURI(image);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the chosen Uri, or null before one is picked, for the else branch of onCreate.
        outState.putParcelable(STATE_IMAGE, image);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        // If the picker was cancelled or returned no Uri, this screen ends too with
        // RESULT_CANCELED, so the caller gets no image.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        image = data.getData();
        ((ImageView) findViewById(R.id.im_iv_preview)).setImageURI(image);
    }
}
