/*
 * Shows a single demo or information page whose image, texts and optional button label all arrive
 * as resource ids from the presenter. Taps on the confirm button and on the toolbar close icon are
 * sent back to that presenter. setUpViews must run first, because ButterKnife.bind is what fills
 * the @BindView fields; until then they are null. When displayMenu is true, the plain title is
 * hidden and the toolbar shows the same title resource with a close icon.
 */
package com.selridex.demopage.controller.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firstgreatwestern.R;

import demopagepresenter.DemoPagePresenter;

import demopagepresentation.DemoPagePresentation;

public class DemoPagePresentationImpl implements DemoPagePresentation {

    /**
     * Filled by the generated DemoPagePresentationImpl_ViewBinding during ButterKnife.bind; a
     * missing id fails the bind rather than leaving a field null.
     */
    @BindView(R.id.button_ok_i_understand) Button mOkIUnderstand;
    @BindView(R.id.demo_page_mid_title) TextView demoMidPageTitle;
    @BindView(R.id.demo_page_title) TextView demoPageTitle;
    @BindView(R.id.demo_image_view) ImageView mDemoImageView;
    @BindView(R.id.demo_page_body) TextView demoPageBody;
    @BindView(R.id.toolbar) Toolbar demoPageToolbar;
    private final DemoPagePresenter presenter;

    public DemoPagePresentationImpl(DemoPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setUpViews(View view, Bundle savedInstanceState) {
        // Looks up every bound view under the given root and attaches the confirm-button click
        // handler.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        // Removes the drawable so the image view no longer references it once the page is
        // destroyed.
        mDemoImageView.setImageDrawable(null);
        System.gc();
    }

    @Override
    public void showDemoPage(int imageRes, int titleRes, int midTitle, int bodyRes, int buttonTextRes, boolean displayMenu) {
        // Every int argument is a resource id, so each setText and setImageResource call resolves
        // its own resource.
        mDemoImageView.setImageResource(imageRes);
        demoPageTitle.setText(titleRes);
        demoMidPageTitle.setText(midTitle);
        demoPageBody.setText(bodyRes);
        // -1 keeps the button's default text
        if(buttonTextRes != -1) mOkIUnderstand.setText(mOkIUnderstand.getContext().getString(buttonTextRes));
        if (displayMenu) {
            demoPageTitle.setVisibility(View.GONE);
            demoPageToolbar.setVisibility(View.VISIBLE);
            demoPageToolbar.setTitle(titleRes);
            demoPageToolbar.setNavigationIcon(R.drawable.ic_close);
            // The navigation icon reaches the presenter through onCloseClicked, which ignores the
            // clicked view.
            demoPageToolbar.setNavigationOnClickListener(view -> onCloseClicked(view));

        }
        // The ITSO image is shown at its own size
        if (imageRes == R.drawable.ticket_delivery_demo_itso) {
            // The existing params are changed in place and then set again, so the new WRAP_CONTENT
            // size is applied; every other image keeps the size from the layout XML.
            ViewGroup.LayoutParams layoutParams = mDemoImageView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mDemoImageView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Wired by the generated binding through a debouncing listener, not by this annotation at
     * runtime.
     */
    @OnClick(R.id.button_ok_i_understand)
    public void onOkIUnderstandClicked() {
        presenter.onConfirmClicked();
    }

    private void onCloseClicked(View view) {
        presenter.onCloseClicked();
    }
}
