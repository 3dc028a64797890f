/*
 * Static one-line wrappers around Android view-inspection and window calls. The PropertyMapper
 * helpers each register one named property with the framework's mapper and return the int property
 * ID it assigns, passing the int argument as the attribute resource ID; the tint helpers use
 * mapObject and autoSizeTextType uses mapIntEnum. The last two helpers switch off the system's
 * contrast enforcement for the navigation and status bars of a given Window.
 */
package app.view.mapping;

import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class ViewAttributeMappers {
    /**
     * The returned ID is what a PropertyReader later expects for this property, so callers must
     * keep it; value is the attribute ID, not a text size.
     */
    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapInt("autoSizeMaxTextSize", value);
        return n;
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapInt("autoSizeMinTextSize", value);
        return n;
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapInt("autoSizeStepGranularity", value);
        return n;
    }

    /**
     * The IntFunction turns each stored int into its display name when the property is read; it is
     * passed through untouched here.
     */
    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int value, IntFunction intFunction) {
        int n = propertyMapper.mapIntEnum("autoSizeTextType", value, intFunction);
        return n;
    }

    /**
     * Tint and tint-mode properties are registered as object properties, so their values are later
     * read through the object path rather than as ints.
     */
    public static int mapBackgroundTint(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapObject("backgroundTint", value);
        return n;
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapObject("backgroundTintMode", value);
        return n;
    }

    public static int mapButtonTint(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapObject("buttonTint", value);
        return n;
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapObject("buttonTintMode", value);
        return n;
    }

    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapObject("checkMarkTint", value);
        return n;
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapObject("checkMarkTintMode", value);
        return n;
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapObject("drawableTint", value);
        return n;
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapObject("drawableTintMode", value);
        return n;
    }

    public static int mapTint(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapObject("tint", value);
        return n;
    }

    public static int mapTintMode(PropertyMapper propertyMapper, int value) {
        int n = propertyMapper.mapObject("tintMode", value);
        return n;
    }

    /**
     * Creates but does not throw the exception; an inspection companion's readProperties throws it
     * when called before mapProperties has stored the IDs.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        InspectionCompanion.UninitializedPropertyMapException uninitializedPropertyMapException = new InspectionCompanion.UninitializedPropertyMapException();
        return uninitializedPropertyMapException;
    }

    /**
     * Passing false lets the system skip its contrast scrim behind the navigation bar; the
     * status-bar helper below does the same for the status bar.
     */
    public static void disableNavigationBarContrastEnforced(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void disableStatusBarContrastEnforced(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
