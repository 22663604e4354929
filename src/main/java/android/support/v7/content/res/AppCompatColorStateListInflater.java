/*
 * Parses an XML selector resource into a ColorStateList. createFromXml skips to the root start tag
 * and accepts only "selector", then inflate walks the item tags directly under it. For each item
 * it reads the color and an optional alpha multiplier, and collects the remaining boolean
 * attributes as a state spec. AppCompatResources keeps instances as cache entries pairing a loaded
 * list with the Configuration it was built under.
 */
package android.support.v7.content.res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Inflates color state lists from XML. An instance is a cache entry pairing a color state list
 * with the configuration it was loaded under, so a later configuration change can be detected.
 */
class AppCompatColorStateListInflater {
    /**
     * The list handed back on a cache hit.
     */
    final ColorStateList value;
    /**
     * AppCompatResources compares this with the current configuration using equals; any difference
     * drops the entry.
     */
    final Configuration configuration;

    AppCompatColorStateListInflater(ColorStateList colorStates, Configuration configuration) {
        this.value = colorStates;
        this.configuration = configuration;
    }

    /**
     * The parser must sit before the root element. It throws if the document has no start tag or
     * the root is not "selector". A null theme makes items resolve attributes without a theme.
     */
    public static ColorStateList createFromXml(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
        int next;
        // Skip everything up to the first start tag or the end of the document.
        do {
            next = xmlPullParser.next();
        } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT);
        if (next != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xmlPullParser.getName();
        if (name.equals("selector")) {
            return inflate(resources, xmlPullParser, asAttributeSet, theme);
        }
        throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
    }

    private static ColorStateList inflate(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        int next;
        TypedArray obtainStyledAttributes;
        // Items must be direct children of the selector, one level deeper than the selector tag
        // itself.
        int innerDepth = xmlPullParser.getDepth() + 1;
        // Parallel arrays: entry i of stateSpecs pairs with entry i of colors; 20 is only a
        // starting capacity.
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int i = 0;
        while (true) {
            next = xmlPullParser.next();
            if (next != XmlPullParser.END_DOCUMENT) {
                int depth = xmlPullParser.getDepth();
                // An end tag shallower than the item level can only be the selector's own end tag,
                // so parsing stops there.
                if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                    break;
                } else if (next == XmlPullParser.START_TAG && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                    int[] styleable = R.styleable.ColorStateListItem;
                    // Without a theme, obtainAttributes reads the raw attributes and does not
                    // resolve theme attribute references.
                    if (theme == null) {
                        obtainStyledAttributes = resources.obtainAttributes(attributeSet, styleable);
                    } else {
                        obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, styleable, 0, 0);
                    }
                    // An item with no color attribute falls back to magenta.
                    int color = obtainStyledAttributes.getColor(R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
                    float f = 1.0f;
                    // android:alpha takes precedence over the app alpha attribute; with neither,
                    // the multiplier stays 1.0.
                    if (obtainStyledAttributes.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
                        f = obtainStyledAttributes.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0f);
                    } else if (obtainStyledAttributes.hasValue(R.styleable.ColorStateListItem_alpha)) {
                        f = obtainStyledAttributes.getFloat(R.styleable.ColorStateListItem_alpha, 1.0f);
                    }
                    obtainStyledAttributes.recycle();
                    int attributeCount = attributeSet.getAttributeCount();
                    int[] stateSpec = new int[attributeCount];
                    int stateCount = 0;
                    // Each other attribute becomes a state: its resource id if its value is true,
                    // the negated id if false. For example, state_pressed="true"
                    // state_enabled="false" gives [pressed, -enabled].
                    for (int index = 0; index < attributeCount; index++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(index);
                        // android:color, android:alpha and the app alpha are not state attributes.
                        if (!(attributeNameResource == android.R.attr.color || attributeNameResource == android.R.attr.alpha
                                || attributeNameResource == com.bravono.gujaratnumausam.R.attr.alpha)) {
                            int newCount = stateCount + 1;
                            if (!attributeSet.getAttributeBooleanValue(index, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            stateSpec[stateCount] = attributeNameResource;
                            stateCount = newCount;
                        }
                    }
                    // Cuts the spec down to the stateCount entries actually filled.
                    int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
                    // The alpha multiplier scales the color's own alpha: alpha 255 with 0.5 gives
                    // round(127.5) = 128, and alpha 128 with 0.5 gives 64.
                    colors = GrowingArrayUtils.append(colors, i, ColorUtils.setAlphaComponent(color, Math.round(((float) Color.alpha(color)) * f)));
                    stateSpecs = (int[][]) GrowingArrayUtils.append(stateSpecs, i, trimStateSet);
                    i++;
                }
            } else {
                break;
            }
        }
        // Copies into arrays of exactly i entries, because ColorStateList takes the arrays as
        // given; a selector with no items yields empty arrays.
        int[] resultColors = new int[i];
        int[][] resultStateSpecs = new int[i][];
        System.arraycopy(colors, 0, resultColors, 0, i);
        System.arraycopy(stateSpecs, 0, resultStateSpecs, 0, i);
        return new ColorStateList(resultStateSpecs, resultColors);
    }
}
