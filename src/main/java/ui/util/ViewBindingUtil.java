/*
 * Finds the data-binding class named as a generic type argument of a class or its superclasses and
 * inflates it by reflection. The search climbs the hierarchy until a generic superclass has a
 * ViewDataBinding argument. It then calls that class's static inflate(LayoutInflater, ViewGroup,
 * boolean) with attachToRoot false. The result is null when no such argument exists or when the
 * reflective call fails, and a failure is printed and logged.
 */
package ui.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewBindingUtil {
    @NotNull
    public static final ViewBindingUtil INSTANCE = new ViewBindingUtil();

    // Inflates the binding declared as a generic type argument of the class hierarchy via its static inflate method
    @Nullable
    public static final <VB extends ViewDataBinding> VB inflateBinding(@NotNull Class<?> targetClass, @NotNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        VB binding = null;
        Class<?> clx = targetClass;
        while (clx != null) {
            // Each step either returns a binding or moves to the superclass, until a binding class
            // is found, the hierarchy runs out or an exception ends the search.
            Type type = clx.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                boolean notEmpty = !(actualTypeArguments.length == 0);
                if (notEmpty) {
                    try {
                        Class<?> viewBindingClazz = null;
                        for (Type actual : actualTypeArguments) {
                            // The first matching argument wins, so argument order matters only
                            // when two arguments are bindings.
                            if (actual instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) actual)) {
                                viewBindingClazz = (Class<?>) actual;
                                break;
                            }
                        }
                        if (viewBindingClazz != null) {
                            // getDeclaredMethod sees only methods declared on that exact class,
                            // and the static inflate is invoked with a null receiver.
                            Method method = viewBindingClazz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                            method.setAccessible(true);
                            binding = (VB) method.invoke(null, inflater, parent, false);
                            break;
                        } else {
                            Class<?> superclazz = clx.getSuperclass();
                            clx = superclazz;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        LogUtil.INSTANCE.logException("inflateViewBinding: " + clx, ex);
                        break;
                    }
                }
            } else {
                // 如果泛型为注入或不是 class 则获取 父类
                Class<?> superclazz = clx.getSuperclass();
                clx = superclazz;
            }
        }
        return binding;
    }

}
