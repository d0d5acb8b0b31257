package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

/**
 * Binding for one row of a note file: the NoteBeam variable fills its five columns.
 */
public abstract class LayNoteItemBinding extends ViewDataBinding {

    @Bindable
    protected com.peltarel.fire.jbf5009.model.NoteBeam mBean;

    protected LayNoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable com.peltarel.fire.jbf5009.model.NoteBeam bean);

    @Nullable
    public com.peltarel.fire.jbf5009.model.NoteBeam getBean() {
        return mBean;
    }

    @NonNull
    public static LayNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayNoteItemBinding>inflateInternal(inflater, LayoutIds.lay_note_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayNoteItemBinding>inflateInternal(inflater, LayoutIds.lay_note_item, null, false, component);
    }

    public static LayNoteItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayNoteItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayNoteItemBinding)bind(component, view, LayoutIds.lay_note_item);
    }
}
