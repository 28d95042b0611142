/*
 * Static wrappers that forward to platform calls for text layout, layered drawables, the
 * notification service and the network security policy. The builder setters let a caller configure
 * a StaticLayout builder one setting at a time. Each setter changes the builder it is given in
 * place and returns nothing.
 */
package app.torch;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.security.NetworkSecurityPolicy;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

public abstract class CompatHelper {
    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence charSequence, int end, TextPaint paint, int width) {
        // The text always starts at index 0; width is the wrapping width.
        return StaticLayout.Builder.obtain(charSequence, 0, end, paint, width);
    }

    /**
     * Looks the service up by class and returns it as Object, so callers must cast the result.
     */
    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    /**
     * Acts only on the layer at index 1, the drawable's second layer.
     */
    public static void centerLayer(LayerDrawable layerDrawable) {
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    /**
     * Like centerLayer, this touches only layer index 1, setting its width w and height h.
     */
    public static void setLayerSize(LayerDrawable layerDrawable, int w, int h) {
        layerDrawable.setLayerSize(1, w, h);
    }

    // Only queries the policy; the result is ignored.
    public static void checkCleartextTraffic(NetworkSecurityPolicy networkSecurityPolicy) {
        networkSecurityPolicy.isCleartextTrafficPermitted();
    }

    public static void setLineSpacingMultiplier(StaticLayout.Builder builder, float spacing) {
        builder.setLineSpacing(0, spacing);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment textAlign) {
        builder.setAlignment(textAlign);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDir) {
        builder.setTextDirection(textDir);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }
}
