/*
 * A custom row view that renders an icon, title, description, right icon, arrow and divider line
 * from XML attributes. ItemHelper reads those attributes once in the constructor and then copies
 * them onto the inflated ViewItemBinding children. ItemHelper also builds the row's background
 * drawable. The public setters change a value in the helper and then re-run the matching bind
 * step, so the helper stays the single source of every displayed value. Padding and background go
 * to an inner layout or come from the helper, because the outer frame's own setters are
 * overridden.
 */
package com.velbevo.core.ext.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbevo.core.databinding.ViewItemBinding;

/**
 * 条目
 */
public class Item extends FrameLayout {

    /**
     * Holds every attribute value and applies it to the child views.
     */
    private final ItemHelper helper = new ItemHelper();
    /**
     * Stays null until init() inflates the layout. Until then, setPadding ignores its calls.
     */
    private ViewItemBinding binding;

    public Item(@NonNull Context context) {
        this(context, null);
    }

    public Item(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters. Attributes are read first because initStyle binds from them, and init
     * must create the binding before initStyle uses it. The last call zeroes the frame's own
     * padding through super, so padding appears only on the inner row that initStyle set.
     */
    public Item(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.initAttribute(context, attrs);
        init();
        initStyle();
        super.setPadding(0, 0, 0, 0);
    }

    private void init() {
        // The layout is inflated without a parent and then added as the only child, replacing
        // anything already in the frame.
        binding = ViewItemBinding.inflate(LayoutInflater.from(getContext()));
        removeAllViews();
        addView(binding.getRoot());
    }

    private void initStyle() {
        helper.bindIcon(binding.cusIcon);
        helper.bindTitle(binding.cusTitle);
        helper.bindDesc(binding.cusDesc, false);
        helper.bindRightIcon(binding.cusRightIcon);
        helper.bindArrow(binding.cusArrow, false);
        helper.bindLine(binding.cusLine);
        setPadding(helper.getPaddingLeft(), helper.getPaddingTop(),
                helper.getPaddingRight(), helper.getPaddingBottom());
        initDrawable();
    }

    /**
     * Goes through super because this class's setBackground override ignores its argument.
     */
    private void initDrawable() {
        super.setBackground(helper.getDrawable());
    }

    /**
     * Ignores external backgrounds, so the background always comes from the helper's attributes.
     */
    @Override
    public void setBackground(Drawable background) {
    }

    /**
     * Rebuilds the background drawable at once, because the helper only stores the new
     * orientation.
     */
    public void setOrientation(GradientDrawable.Orientation orientation) {
        helper.setOrientation(orientation);
        initDrawable();
    }

    /**
     * Also re-applies visibility and size to the arrow when the arrow is shown.
     */
    public ImageView getArrow() {
        return helper.getArrow(binding.cusArrow, false);
    }

    public ImageView getIcon() {
        return helper.getIcon(binding.cusIcon);
    }

    public ImageView getRightIcon() {
        return helper.getRightIcon(binding.cusRightIcon);
    }

    public TextView getDesc() {
        return binding.cusDesc;
    }

    /**
     * Padding is redirected to the inner row. binding is null before init(), and calls made then
     * are dropped.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (binding != null) {
            binding.cusLl.setPadding(left, top, right, bottom);
        }
    }

    /**
     * The arrow and the line are not updated here, so they keep their own enabled state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.cusIcon.setEnabled(enabled);
        binding.cusTitle.setEnabled(enabled);
        binding.cusDesc.setEnabled(enabled);
        binding.cusRightIcon.setEnabled(enabled);
    }

    /**
     * The binding is kept, so the item still works when it is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Stores the text and rebinds the title. An empty string hides the title as INVISIBLE. Returns
     * this so setters can be chained.
     */
    public Item setTitle(String text) {
        helper.setTitle(text);
        helper.bindTitle(binding.cusTitle);
        return this;
    }

    /**
     * Rebinds the description. Empty text clears the view, and the view stays visible only if a
     * hint exists.
     */
    public Item setDesc(String text) {
        helper.setDesc(text);
        helper.bindDesc(binding.cusDesc, false);
        return this;
    }

    /**
     * The color is wrapped as a single-color state list, so it applies in every state.
     */
    public Item setDescColor(int color) {
        helper.setDescColor(color);
        helper.bindDesc(binding.cusDesc, false);
        return this;
    }

    public String getHint() {
        return binding.cusDesc.getHint().toString();
    }

    /**
     * Returns the description text with surrounding whitespace removed.
     */
    public String getText() {
        return binding.cusDesc.getText().toString().trim();
    }
}
