package com.selridex.myaccount;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import garvoria.types.GarvoriaType;
import app.myaccount.injection.AddressDrawables;
import app.myaccount.injection.LayoutIds;
import app.myaccount.injection.ViewIds;

/**
 * Shows the info panel for one garvoria type, chosen by the "type" intent extra.
 */
public final class MyRaildCardInfoActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    /**
     * This starts empty so it is never null, even when no extras were passed.
     */
    private String garvoriaType = "";

    /**
     * Any click routed here, which in practice is the toolbar back icon, closes the screen.
     */
    @Override public void onClick(View v) {
        finish();
    }

    @Override protected void onCreate(
        Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityGarvoriaInfo);

        // All panels are looked up before branching, and every panel except the matched one keeps
        // its layout visibility.
        Toolbar toolbar = findViewById(ViewIds.toolbar);

        ConstraintLayout twoTogetherLayout = (ConstraintLayout) findViewById(ViewIds.twoTogetherLayout);
        TextView title = (TextView) findViewById(ViewIds.titleText);

        ConstraintLayout sixteenToseventeenLayout = (ConstraintLayout) findViewById(ViewIds.sixteenToSeventeenLayout);
        ConstraintLayout sixteenToTwentyFiveLayout = (ConstraintLayout) findViewById(ViewIds.sixteenToTwentyFiveLayout);
        ConstraintLayout twentysixToThirtyLayout = (ConstraintLayout) findViewById(ViewIds.twentySixToThirtyLayout);
        ConstraintLayout devonCornwallLayout = (ConstraintLayout) findViewById(ViewIds.devonCornwallLayout);
        ConstraintLayout networkLayout = (ConstraintLayout) findViewById(ViewIds.networkLayout);
        ConstraintLayout familyFriendsLayout = (ConstraintLayout) findViewById(ViewIds.familyFriendsLayout);
        ConstraintLayout seniorLayout = (ConstraintLayout) findViewById(ViewIds.seniorLayout);

        // A missing extra is concatenated as the text "null".
        String message = "datahere" + getIntent().getStringExtra("type");
        System.out.println(message);
        // Without extras, no panel is shown and the title keeps its layout default.
        if (getIntent().getExtras() != null) {

            // String.valueOf turns a missing "type" into the literal "null", which matches no card
            // type, so nothing is shown.
            garvoriaType = String.valueOf(getIntent().getStringExtra("type"));

            // The branches are tested in order and the first matching type wins. An unknown type
            // shows no panel and keeps the default title.
            if (garvoriaType.equals(GarvoriaType.GARVORIA_TWO_TOGETHER.getType())) {

                title.setText(GarvoriaType.GARVORIA_TWO_TOGETHER.getDisplayName());
                // LinkMovementMethod is set so that links inside these texts respond to taps;
                // without it they would show but do nothing.
                twoTogetherLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(ViewIds.twoTogether1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.twoTogether2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.twoTogether3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.twoTogether4))
                        .setMovementMethod(LinkMovementMethod.getInstance());

            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_SENIOR.getType())) {
                title.setText(GarvoriaType.GARVORIA_SENIOR.getDisplayName());
                seniorLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(ViewIds.senior1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.senior2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.senior3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.senior4))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.senior5))
                        .setMovementMethod(LinkMovementMethod.getInstance());

            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_FAMILY_FRIENDS.getType())) {
                title.setText(GarvoriaType.GARVORIA_FAMILY_FRIENDS.getDisplayName());
                familyFriendsLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(ViewIds.familyFriends1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.familyFriends2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.familyFriends3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.familyFriends4))
                        .setMovementMethod(LinkMovementMethod.getInstance());

            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_16_25.getType())) {
                title.setText(GarvoriaType.GARVORIA_16_25.getDisplayName());
                sixteenToTwentyFiveLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(ViewIds.sixteenToTwentyFive1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.sixteenToTwentyFive2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.sixteenToTwentyFive3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.sixteenToTwentyFive4))
                        .setMovementMethod(LinkMovementMethod.getInstance());

            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_NETWORK.getType())) {
                title.setText(GarvoriaType.GARVORIA_NETWORK.getDisplayName());
                // The Network panel has six link texts, so its ID list differs from the other
                // panels.
                networkLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(ViewIds.network1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.network2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.network3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.network4))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.network5))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.network6))
                        .setMovementMethod(LinkMovementMethod.getInstance());
            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_26_30.getType())) {
                title.setText(GarvoriaType.GARVORIA_26_30.getDisplayName());
                twentysixToThirtyLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(ViewIds.twentySixToThirty1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.twentySixToThirty2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.twentySixToThirty3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.twentySixToThirty4))
                        .setMovementMethod(LinkMovementMethod.getInstance());
            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_16_17.getType())) {
                title.setText(GarvoriaType.GARVORIA_16_17.getDisplayName());
                sixteenToseventeenLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(ViewIds.sixteenToSeventeen1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.sixteenToSeventeen2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.sixteenToSeventeen3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.sixteenToSeventeen4))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.sixteenToSeventeen5))
                        .setMovementMethod(LinkMovementMethod.getInstance());
            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_DEVONCORNWALL.getType())) {
                title.setText(GarvoriaType.GARVORIA_DEVONCORNWALL.getDisplayName());
                // The Devon and Cornwall panel has only two link texts.
                devonCornwallLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(ViewIds.devonCornwall1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(ViewIds.devonCornwall2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
            }

        }

        // The toolbar setup runs on every path, so back navigation works even when no panel
        // matched.
        toolbar.setTitle("Information");
        toolbar.setNavigationIcon(AddressDrawables.backIcon);
        toolbar.setNavigationOnClickListener(this);
    }
}
