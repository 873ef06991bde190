/*
 * Shows a screen describing one garvoria type. onCreate reads the "type" string extra from the
 * launching intent and compares it in turn against the type string of each GarvoriaType it
 * handles. On the first match it sets the title to that type's display name, reveals the matching
 * layout and makes that layout's text views follow links. The toolbar's back icon is wired to
 * onClick, which closes the screen with finish.
 */
package com.selridex.myaccount;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import garvoria.types.GarvoriaType;
import com.firstgreatwestern.R;

/**
 * Shows the info panel for one garvoria type, chosen by the "type" intent extra.
 */
public final class MyRaildCardInfoActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    /**
     * Starts empty and is overwritten only when the intent carries extras. It is not read outside
     * onCreate.
     */
    private String garvoriaType = "";

    /**
     * Registered as the toolbar navigation listener, so tapping the back icon closes this screen.
     */
    @Override public void onClick(View v) {
        finish();
    }

    @Override protected void onCreate(
        Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below. Otherwise each lookup returns
        // null and the later setText or setVisibility calls throw.
        setContentView(R.layout.activityGarvoriaInfo);

        Toolbar toolbar = findViewById(R.id.toolbar);

        // All eight info layouts are fetched up front. Only the one matching the type is made
        // visible; the rest stay as the layout file defines them.
        ConstraintLayout twoTogetherLayout = (ConstraintLayout) findViewById(R.id.twoTogetherLayout);
        TextView title = (TextView) findViewById(R.id.titleText);

        ConstraintLayout sixteenToseventeenLayout = (ConstraintLayout) findViewById(R.id.sixteenToSeventeenLayout);
        ConstraintLayout sixteenToTwentyFiveLayout = (ConstraintLayout) findViewById(R.id.sixteenToTwentyFiveLayout);
        ConstraintLayout twentysixToThirtyLayout = (ConstraintLayout) findViewById(R.id.twentySixToThirtyLayout);
        ConstraintLayout devonCornwallLayout = (ConstraintLayout) findViewById(R.id.devonCornwallLayout);
        ConstraintLayout networkLayout = (ConstraintLayout) findViewById(R.id.networkLayout);
        ConstraintLayout familyFriendsLayout = (ConstraintLayout) findViewById(R.id.familyFriendsLayout);
        ConstraintLayout seniorLayout = (ConstraintLayout) findViewById(R.id.seniorLayout);

        // getStringExtra returns null when the key is missing, so in that case this logs the
        // prefix followed by the text null.
        String message = "datahere" + getIntent().getStringExtra("type");
        System.out.println(message);
        // With no extras at all, no branch runs: the title stays as the layout sets it and this
        // code shows no info layout.
        if (getIntent().getExtras() != null) {

            // String.valueOf turns a missing extra into the text "null", so the equals calls below
            // never throw on a missing type.
            garvoriaType = String.valueOf(getIntent().getStringExtra("type"));

            // The checks run in order and stop at the first match, and a type matching none of
            // them changes nothing. For example, a type equal to GARVORIA_SENIOR's getType fails
            // the first test and matches the second. That shows only seniorLayout, with five
            // linked text views.
            if (garvoriaType.equals(GarvoriaType.GARVORIA_TWO_TOGETHER.getType())) {

                title.setText(GarvoriaType.GARVORIA_TWO_TOGETHER.getDisplayName());
                // LinkMovementMethod lets links inside these text views respond to taps; without
                // it the link spans would display but not be clickable.
                twoTogetherLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.twoTogether1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.twoTogether2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.twoTogether3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.twoTogether4))
                        .setMovementMethod(LinkMovementMethod.getInstance());

            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_SENIOR.getType())) {
                // The senior panel has five text views that need link handling, one more than the
                // two-together panel.
                title.setText(GarvoriaType.GARVORIA_SENIOR.getDisplayName());
                seniorLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.senior1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.senior2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.senior3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.senior4))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.senior5))
                        .setMovementMethod(LinkMovementMethod.getInstance());

            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_FAMILY_FRIENDS.getType())) {
                // Same pattern as above: title, layout, then link handling on four text views.
                title.setText(GarvoriaType.GARVORIA_FAMILY_FRIENDS.getDisplayName());
                familyFriendsLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.familyFriends1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.familyFriends2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.familyFriends3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.familyFriends4))
                        .setMovementMethod(LinkMovementMethod.getInstance());

            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_16_25.getType())) {
                title.setText(GarvoriaType.GARVORIA_16_25.getDisplayName());
                sixteenToTwentyFiveLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.sixteenToTwentyFive1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.sixteenToTwentyFive2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.sixteenToTwentyFive3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.sixteenToTwentyFive4))
                        .setMovementMethod(LinkMovementMethod.getInstance());

            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_NETWORK.getType())) {
                // The network panel has the most linked text views, six.
                title.setText(GarvoriaType.GARVORIA_NETWORK.getDisplayName());
                networkLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.network1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.network2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.network3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.network4))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.network5))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.network6))
                        .setMovementMethod(LinkMovementMethod.getInstance());
            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_26_30.getType())) {
                title.setText(GarvoriaType.GARVORIA_26_30.getDisplayName());
                twentysixToThirtyLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.twentySixToThirty1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.twentySixToThirty2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.twentySixToThirty3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.twentySixToThirty4))
                        .setMovementMethod(LinkMovementMethod.getInstance());
            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_16_17.getType())) {
                // This panel has five linked text views.
                title.setText(GarvoriaType.GARVORIA_16_17.getDisplayName());
                sixteenToseventeenLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.sixteenToSeventeen1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.sixteenToSeventeen2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.sixteenToSeventeen3))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.sixteenToSeventeen4))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.sixteenToSeventeen5))
                        .setMovementMethod(LinkMovementMethod.getInstance());
            } else if (garvoriaType.equals(GarvoriaType.GARVORIA_DEVONCORNWALL.getType())) {
                // The last branch, where only two text views get link handling.
                title.setText(GarvoriaType.GARVORIA_DEVONCORNWALL.getDisplayName());
                devonCornwallLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.devonCornwall1))
                        .setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) findViewById(R.id.devonCornwall2))
                        .setMovementMethod(LinkMovementMethod.getInstance());
            }

        }

        // The toolbar title is set after the type checks and does not depend on the type. The
        // per-type display name goes to titleText instead.
        toolbar.setTitle("Information");
        toolbar.setNavigationIcon(R.drawable.backIcon);
        // Passing this routes back-icon taps to onClick, which calls finish.
        toolbar.setNavigationOnClickListener(this);
    }
}
