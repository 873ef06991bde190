/*
 * Wraps an inflated offer layout of an image and a text, and hides parts of itself by content.
 * loadImage shows or hides the whole view depending on whether Picasso manages to load the image,
 * and setText hides only the text view when there is nothing to show.
 */
package com.selridex.app.ui.offer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bindings.OfferBinding;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class OfferView extends FrameLayout {
    private OfferBinding binding;
    // Filled by OfferView_ViewBinding; this view itself works through binding.
    ImageView offerImage;
    TextView offerText;

    public OfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public OfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Inflated without attaching and then added with addView, so the binding's root sits as a
        // child of this FrameLayout.
        binding = OfferBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
    }

    public void loadImage(final String imageUrl, final Picasso picasso) {
        picasso.load(Uri.parse(imageUrl)).into(binding.offerImage,
            new Callback() {
                @Override
                public void onError(Exception e) {
                    // A failed load hides the whole OfferView, not only the image.
                    setVisibility(GONE);
                }

                @Override
                public void onSuccess() {
                    setVisibility(VISIBLE);
                }
            });
    }

    public void setText(String text) {
        // Null counts as empty here; the previous text stays in the hidden view.
        if (TextUtils.isEmpty(text)) {
            binding.offerText.setVisibility(GONE);
        } else {
            binding.offerText.setVisibility(VISIBLE);
            binding.offerText.setText(text);
        }
    }
}
