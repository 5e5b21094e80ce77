/*
 * Stand-in for the data binding runtime's DataBindingUtil (no registry serves that runtime).
 * A layout's root carries the tag "layout/<name>_0"; its binding class is
 * <app package>.databinding.<Name>Binding, reached through its static bind(View, DataBindingComponent).
 */
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        String tag = String.valueOf(root.getTag());
        StringBuilder className = new StringBuilder(inflater.getContext().getPackageName()).append(".databinding.");
        for (String word : tag.substring("layout/".length(), tag.length() - 2).split("_")) {
            className.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            Class<?> bindingClass = Class.forName(className.append("Binding").toString(), true,
                    inflater.getContext().getClassLoader());
            return (T) bindingClass.getMethod("bind", View.class, DataBindingComponent.class)
                    .invoke(null, root, bindingComponent);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("No binding for " + tag, e);
        }
    }
}
