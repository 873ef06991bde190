/*
 * A view that takes the pattern drawable as its background and measures itself one tile larger
 * than its layout would give it. The tile size is read once from the tile drawable's dimensions
 * when the view is constructed. The tiled flag then makes onMeasure set the background only on the
 * first measure pass.
 */
package com.selridex.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.firstgreatwestern.R;
import com.selridex.app.model.AssetDimensions;

import app.ticketing.DisplayUtils;

public class PatternView extends View {

    /**
     * Set on the first onMeasure and never reset, so the background is assigned once for the life
     * of the view.
     */
    private boolean tiled = false;
    private int tileWidth;
    private int tileHeight;

    public PatternView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTileSize();
    }

    private void loadTileSize() {
        // Read in the constructor so the sizes are ready before the first measure pass.
        final AssetDimensions tileDimensions = DisplayUtils.getDrawableDimensions(R.drawable.tile);
        tileWidth = tileDimensions.getWidth();
        tileHeight = tileDimensions.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures normally and sets the background once; every later pass measures
        // from the specs and adds one tile in each direction to that size.
        if (!tiled) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            tiled = true;
            setBackgroundResource(R.drawable.pattern);
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // For example, specs that measure to 300x200 with a 40x40 tile give a measured size of
            // 340x240.
            setMeasuredDimension(getMeasuredWidth() + tileWidth, getMeasuredHeight() + tileHeight);
        }
    }
}
