/*
 * Paints a placeholder that fills its bounds with a flat background, then draws a tinted icon
 * sized from the width and a centred caption below it. The constructor builds the paints and the
 * icon once. Each draw call reads them, and setAlpha and setColorFilter change all of them in
 * place.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.ranges.RangesKt;

import com.galrevik.raigarh.R;

/**
 * Drawable shown in place of an image that is not available:
 * a tinted icon above a caption on a light background.
 */
public final class PlaceholderDrawable extends Drawable {
    
    public final Paint backgroundPaint;
    public final Paint textPaint;
    /**
     * May be null when the resource cannot be loaded, and every use checks for that, drawing only
     * the background and caption.
     */
    public final Drawable placeholderIcon;
    
    public final String placeholderText = "Image not available";
    
    public PlaceholderDrawable(Context context) {
        // Background paint - light gray
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#F8FAFC"));
        
        // Text paint - gray and bold
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#94A3B8"));
        textPaint.setTextSize(32f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        
        // Get placeholder icon
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_no_image);
        if (icon != null) {
            // Uses the caption's colour so the icon and the text share one grey.
            icon.setTint(Color.parseColor("#94A3B8"));
        }
        placeholderIcon = icon;
    }
    
    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        
        // Draw background
        canvas.drawRect(bounds, backgroundPaint);
        
        // Calculate icon size and position
        int iconSize = RangesKt.coerceIn((int)(bounds.width() * 0.3f), 40, 120);
        
        // Draw icon
        if (placeholderIcon != null) {
            // iconSize is 30 percent of the width clamped to 40..120: a width of 300 gives 90, 100
            // gives 40 and 1000 gives 120.
            int iconX = bounds.centerX() - iconSize / 2;
            // The int cast applies before the division, so with text size 32 this is centerY -
            // iconSize + 6. For a 300 px square the icon spans y 66 to 156, and the caption
            // baseline below sits at centerY + 42 = 192.
            int iconY = bounds.centerY() - iconSize + (int) textPaint.getTextSize() / 2 - 10;
            
            placeholderIcon.setBounds(iconX, iconY, iconX + iconSize, iconY + iconSize);
            placeholderIcon.draw(canvas);
        }
        
        // Draw placeholder text
        float textY = bounds.centerY() + textPaint.getTextSize() + 10;
        // With CENTER alignment, x is the caption's midpoint and textY is its baseline.
        canvas.drawText(placeholderText, bounds.centerX(), textY, textPaint);
    }
    
    @Override
    public final void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        if (placeholderIcon != null) {
            placeholderIcon.setAlpha(alpha);
        }
    }
    
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        if (placeholderIcon != null) {
            placeholderIcon.setColorFilter(colorFilter);
        }
    }
    
    @Override
    public final int getOpacity() {
        // Translucent matches setAlpha being able to lower the alpha of the background, the text
        // and the icon.
        return PixelFormat.TRANSLUCENT;
    }
}
