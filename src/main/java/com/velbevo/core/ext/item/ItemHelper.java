/*
 * Reads the ItemAttr styleable into fields and applies them to the children of an Item row. It
 * also builds the row's gradient-and-ripple background. initAttribute must run first, since every
 * bind and get method reads its fields. The bind methods set visibility, text, sizes and layout
 * params. They cast layout params to LinearLayout or RelativeLayout, so they depend on the parent
 * types in the inflated layout. Setters only change fields, so the caller must call the matching
 * bind method or getDrawable again.
 */
package com.velbevo.core.ext.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.velbevo.core.R;

class ItemHelper {
    /**
     * Kept from initAttribute so that initColors can resolve the color-array resource.
     */
    private Context context;
    /**
     * Gradient direction for getDrawable. It defaults to left-to-right.
     */
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    /*-------------------------CustomView的属性 Start----------------------------*/
    private int _iconRes;
    /**
     * Boxed so that null can mean "no tint". It is read only when the attribute is present, so the
     * -1 fallback passed to getColor is never used.
     */
    private Integer _iconTint;
    private int _iconSize;
    private int _leftSpace;
    private String _title;
    private float _titleSize;
    private ColorStateList _titleColor;
    private boolean _titleBold;
    private int _titleGravity;
    private String _desc;
    private String _desc_hint;
    private float _descSize;
    private ColorStateList _descColor;
    private ColorStateList _descHintColor;
    private boolean _descBold;
    private int _descGravity;
    private int _rightIconRes;
    private int _rightIconSize;
    private int _arrow;
    private int _arrowSize;
    private boolean _showArrow;
    private Integer _arrowTint;
    private boolean _showLine;
    private int _lineColor;
    private int _lineMarginLeft;
    private int _lineMarginRight;
    private float cornerSizeTopLeft;
    private float cornerSizeTopRight;
    private float cornerSizeBottomLeft;
    private float cornerSizeBottomRight;
    /**
     * Fill color used for both gradient ends when no color array is given. It defaults to
     * transparent.
     */
    private int _backgroundColor;
    /**
     * A value of -1 turns the ripple off in getDrawable. Since -1 is also opaque white
     * (0xFFFFFFFF), a white ripple color has the same effect.
     */
    private int _rippleColor;
    //arrays
    private int[] _colors;
    //stroke
    private int strokeWidth;
    /**
     * With a dash width of 0 the stroke is drawn solid.
     */
    private int strokeColor;
    private int strokeDashWidth;
    private int strokeDashGap;
    //padding
    private int _paddingLeft;
    private int _paddingTop;
    private int _paddingRight;
    private int _paddingBottom;
    // sub
    private int _subTopOffset;
    /**
     * These offsets apply only on the "sub" paths of bindDesc, getArrow and bindSubCenterSpace.
     */
    private int _subArrowTopOffset;
    private int _subRightSpace;
    private int _subTitleTopSpace;

    /**
     * The -1 defaults below mean "not set", and the bind methods then leave the view's own value
     * alone.
     */
    public void initAttribute(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ItemAttr);
        //View
        int _padding = t.getDimensionPixelOffset(R.styleable.ItemAttr_android_padding, 0);
        int _paddingVertical = t.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingVertical, _padding);
        int _paddingHorizontal = t.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingHorizontal, _padding);
        _paddingLeft = t.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingLeft, _paddingHorizontal);
        _paddingTop = t.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingTop, _paddingVertical);
        _paddingRight = t.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingRight, _paddingHorizontal);
        _paddingBottom = t.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingBottom, _paddingVertical);

        if (t.hasValue(R.styleable.ItemAttr_android_paddingStart)) {
            _paddingLeft = t.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingStart, _paddingHorizontal);
        }
        if (t.hasValue(R.styleable.ItemAttr_android_paddingEnd)) {
            _paddingRight = t.getDimensionPixelOffset(R.styleable.ItemAttr_android_paddingEnd, _paddingHorizontal);
        }
        //element
        _iconRes = t.getResourceId(R.styleable.ItemAttr_item_icon, -1);
        _iconSize = t.getDimensionPixelOffset(R.styleable.ItemAttr_item_iconSize, -1);
        _leftSpace = t.getDimensionPixelOffset(R.styleable.ItemAttr_item_leftSpace, -1);
        if (t.hasValue(R.styleable.ItemAttr_item_icon_tint)) {
            _iconTint = t.getColor(R.styleable.ItemAttr_item_icon_tint, -1);
        }
        _title = t.getString(R.styleable.ItemAttr_item_title);
        _titleSize = t.getDimension(R.styleable.ItemAttr_item_titleSize, -1);
        _titleColor = t.getColorStateList(R.styleable.ItemAttr_item_titleColor);
        _titleBold = t.getBoolean(R.styleable.ItemAttr_item_titleBold, false);
        // The title is vertically centered by default, and the description defaults to the end
        // side.
        _titleGravity = t.getInt(R.styleable.ItemAttr_item_titleGravity, Gravity.CENTER_VERTICAL);
        _desc = t.getString(R.styleable.ItemAttr_item_desc);
        _desc_hint = t.getString(R.styleable.ItemAttr_item_desc_hint);
        _descSize = t.getDimension(R.styleable.ItemAttr_item_descSize, -1);
        _descColor = t.getColorStateList(R.styleable.ItemAttr_item_descColor);
        _descHintColor = t.getColorStateList(R.styleable.ItemAttr_item_desc_hintColor);
        _descBold = t.getBoolean(R.styleable.ItemAttr_item_descBold, false);
        _descGravity = t.getInt(R.styleable.ItemAttr_item_descGravity, Gravity.END);
        _rightIconRes = t.getResourceId(R.styleable.ItemAttr_item_rightIcon, -1);
        _rightIconSize = t.getDimensionPixelOffset(R.styleable.ItemAttr_item_rightIconSize, -1);
        // The arrow falls back to the library's right-arrow drawable, and it is shown unless
        // showArrow is false.
        _arrow = t.getResourceId(R.styleable.ItemAttr_item_arrow, R.drawable.core_arrow_right_24);
        _arrowSize = t.getDimensionPixelOffset(R.styleable.ItemAttr_item_arrowSize, -1);
        _showArrow = t.getBoolean(R.styleable.ItemAttr_item_showArrow, true);
        if (t.hasValue(R.styleable.ItemAttr_item_arrowTint)) {
            _arrowTint = t.getColor(R.styleable.ItemAttr_item_arrowTint, -1);
        }
        _showLine = t.getBoolean(R.styleable.ItemAttr_item_showLine, false);
        _lineColor = t.getColor(R.styleable.ItemAttr_item_lineColor, Color.parseColor("#D4D4D4"));
        // Each line margin falls back to lineMarginHorizontal, which falls back to 0.
        int _lineMarginHorizontal = t.getDimensionPixelOffset(R.styleable.ItemAttr_item_lineMarginHorizontal, 0);
        _lineMarginLeft = t.getDimensionPixelOffset(R.styleable.ItemAttr_item_lineMarginLeft, _lineMarginHorizontal);
        _lineMarginRight = t.getDimensionPixelOffset(R.styleable.ItemAttr_item_lineMarginRight, _lineMarginHorizontal);
        //cornerSize
        int _fullCorner = t.getDimensionPixelOffset(R.styleable.ItemAttr_cornerSize, 0);
        cornerSizeTopLeft = t.getDimension(R.styleable.ItemAttr_cornerSizeTopLeft, _fullCorner);
        cornerSizeTopRight = t.getDimension(R.styleable.ItemAttr_cornerSizeTopRight, _fullCorner);
        cornerSizeBottomLeft = t.getDimension(R.styleable.ItemAttr_cornerSizeBottomLeft, _fullCorner);
        cornerSizeBottomRight = t.getDimension(R.styleable.ItemAttr_cornerSizeBottomRight, _fullCorner);
        // Must be read before initColors, which copies it into _colors when no array is set.
        _backgroundColor = t.getColor(R.styleable.ItemAttr_backgroundColor, Color.TRANSPARENT);
        _rippleColor = t.getColor(R.styleable.ItemAttr_rippleColor, Color.parseColor("#9e9e9e"));
        //arrays
        int _arraysRes = t.getResourceId(R.styleable.ItemAttr_item_colors, -1);
        initColors(_arraysRes);
        //stroke
        strokeWidth = t.getDimensionPixelOffset(R.styleable.ItemAttr_strokeWidth, 0);
        strokeColor = t.getColor(R.styleable.ItemAttr_strokeColor, Color.TRANSPARENT);
        strokeDashWidth = t.getDimensionPixelOffset(R.styleable.ItemAttr_strokeDashWidth, 0);
        strokeDashGap = t.getDimensionPixelOffset(R.styleable.ItemAttr_strokeDashGap, 0);

        // sub
        _subTopOffset = t.getDimensionPixelOffset(R.styleable.ItemAttr_item_subTopOffset, 0);
        _subArrowTopOffset = t.getDimensionPixelOffset(R.styleable.ItemAttr_item_subArrowTopOffset, 0);
        _subRightSpace = t.getDimensionPixelOffset(R.styleable.ItemAttr_item_subRightSpace, 0);
        _subTitleTopSpace = t.getDimensionPixelOffset(R.styleable.ItemAttr_item_subTitleTopSpace, 0);

        // The TypedArray must be recycled, and none of its values are read after this point.
        t.recycle();
    }

    /**
     * getIcon makes the view visible and applies size and spacing. The tint goes on a mutated
     * drawable, so other users of the same resource are not tinted.
     */
    public void bindIcon(ImageView cusIcon) {
        if (_iconRes != -1) {
            getIcon(cusIcon).setImageResource(_iconRes);
            if (_iconTint != null) {
                DrawableCompat.setTint(cusIcon.getDrawable().mutate(), _iconTint);
            }
        } else {
            cusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * An empty title makes the view INVISIBLE rather than GONE, so it still takes up space in the
     * row. The gravity cast needs a LinearLayout parent.
     */
    public void bindTitle(TextView cusTitle) {
        if (!TextUtils.isEmpty(_title)) {
            cusTitle.setVisibility(View.VISIBLE);
            cusTitle.setText(_title);
            if (_titleSize != -1) {
                cusTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, _titleSize);
            }
            if (_titleColor != null) {
                cusTitle.setTextColor(_titleColor);
            }
            cusTitle.getPaint().setFakeBoldText(_titleBold);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cusTitle.getLayoutParams();
            params.gravity = _titleGravity;
            cusTitle.setLayoutParams(params);
        } else {
            cusTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The hint, hint color, bold and gravity are applied even when there is no text. The view is
     * shown when it has either text or a hint. With sub set, a description with text gets
     * _subTopOffset as its top padding.
     */
    public void bindDesc(TextView cusDesc, boolean sub) {
        if (!TextUtils.isEmpty(_desc_hint)) {
            cusDesc.setHint(_desc_hint);
        }
        if (_descHintColor != null) {
            cusDesc.setHintTextColor(_descHintColor);
        }
        cusDesc.getPaint().setFakeBoldText(_descBold);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cusDesc.getLayoutParams();
        params.gravity = _descGravity;
        cusDesc.setLayoutParams(params);
        if (!TextUtils.isEmpty(_desc)) {
            cusDesc.setVisibility(View.VISIBLE);
            cusDesc.setText(_desc);
            if (_descSize != -1) {
                cusDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, _descSize);
            }
            if (_descColor != null) {
                cusDesc.setTextColor(_descColor);
            }
            if (sub) {
                cusDesc.setPadding(cusDesc.getPaddingLeft(), _subTopOffset, cusDesc.getPaddingRight(), cusDesc.getPaddingBottom());
            }
        } else {
            // Clearing the text here means a later setDesc with empty text removes what was shown
            // before.
            cusDesc.setText("");
            if (!TextUtils.isEmpty(_desc_hint)) {
                cusDesc.setVisibility(View.VISIBLE);
            } else {
                cusDesc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An id of -1 hides the view. Otherwise getRightIcon shows it and sizes it.
     */
    public void bindRightIcon(ImageView cusRightIcon) {
        if (_rightIconRes != -1) {
            getRightIcon(cusRightIcon).setImageResource(_rightIconRes);
        } else {
            cusRightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * arrowMargin is passed to getArrow as its sub flag, which adds the top margin.
     */
    public void bindArrow(ImageView cusArrow, boolean arrowMargin) {
        if (_showArrow) {
            ImageView arrow = getArrow(cusArrow, arrowMargin);
            arrow.setImageResource(_arrow);
            if (_arrowTint != null) {
                DrawableCompat.setTint(arrow.getDrawable().mutate(), _arrowTint);
            }
        } else {
            cusArrow.setVisibility(View.GONE);
        }
    }

    /**
     * The line's layout params are cast to RelativeLayout.LayoutParams. Its top and bottom margins
     * are always reset to 0, and only the horizontal margins come from attributes.
     */
    public void bindLine(View cusLine) {
        if (_showLine) {
            cusLine.setVisibility(View.VISIBLE);
            cusLine.setBackgroundColor(_lineColor);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cusLine.getLayoutParams();
            layoutParams.leftMargin = _lineMarginLeft;
            layoutParams.rightMargin = _lineMarginRight;
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            cusLine.setLayoutParams(layoutParams);
        } else {
            cusLine.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the view's left and bottom padding and replaces the top and right padding with the sub
     * spacing values.
     */
    public void bindSubCenterSpace(View centerSpace) {
        int paddingLeft = centerSpace.getPaddingLeft();
        int paddingBottom = centerSpace.getPaddingBottom();
        centerSpace.getPaddingTop();
        centerSpace.getPaddingRight();
        centerSpace.setPadding(paddingLeft, _subTitleTopSpace, _subRightSpace, paddingBottom);
    }

    /**
     * When the arrow is hidden, the view is returned untouched, so it may still be GONE from
     * bindArrow.
     */
    public ImageView getArrow(ImageView cusArrow, boolean sub) {
        if (_showArrow) {
            cusArrow.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cusArrow.getLayoutParams();
            if (_arrowSize != -1) {
                params.width = _arrowSize;
                params.height = _arrowSize;
            }
            if (sub) {
                params.topMargin = _subArrowTopOffset;
            }
            cusArrow.setLayoutParams(params);
        }
        return cusArrow;
    }


    /**
     * Always makes the view visible, even when no right icon resource is set.
     */
    public ImageView getRightIcon(ImageView cusRightIcon) {
        cusRightIcon.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cusRightIcon.getLayoutParams();
        if (_rightIconSize != -1) {
            params.width = _rightIconSize;
            params.height = _rightIconSize;
        }
        cusRightIcon.setLayoutParams(params);
        return cusRightIcon;
    }

    /**
     * _leftSpace is applied as the icon's right margin, which is the gap between the icon and the
     * title.
     */
    public ImageView getIcon(ImageView cusIcon) {
        cusIcon.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cusIcon.getLayoutParams();
        if (_iconSize != -1) {
            params.width = _iconSize;
            params.height = _iconSize;
        }
        if (_leftSpace != -1) {
            params.rightMargin = _leftSpace;
        }
        cusIcon.setLayoutParams(params);
        return cusIcon;
    }


    /**
     * A one-color array is doubled because a gradient needs two stops. For example, [red] becomes
     * [red, red]. Without an array resource, both stops are _backgroundColor. An empty array
     * leaves _colors unchanged.
     */
    private void initColors(int _arraysRes) {
        if (_arraysRes != -1) {
            int[] intArray = context.getResources().getIntArray(_arraysRes);
            if (intArray != null && intArray.length > 0) {
                int length = intArray.length;
                _colors = new int[length];
                System.arraycopy(intArray, 0, _colors, 0, intArray.length);
                if (length == 1) {
                    // a gradient needs at least two colors
                    _colors = new int[]{_colors[0], _colors[0]};
                }
            }
        } else {
            _colors = new int[2];
            _colors[0] = _colors[1] = _backgroundColor;
        }
    }

    /**
     * Builds a new drawable on each call. The corner radii are given as x and y pairs, clockwise
     * from top-left. The ripple uses the same color in every state, and since no mask is passed it
     * is clipped to the gradient it wraps.
     */
    public Drawable getDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setDither(true);
        drawable.setCornerRadii(new float[]{
                cornerSizeTopLeft, cornerSizeTopLeft,
                cornerSizeTopRight, cornerSizeTopRight,
                cornerSizeBottomRight, cornerSizeBottomRight,
                cornerSizeBottomLeft, cornerSizeBottomLeft});
        drawable.setOrientation(orientation);
        drawable.setColors(_colors);
        drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
        if (_rippleColor != -1) {
            int[][] states = {
                    {android.R.attr.state_pressed},
                    {android.R.attr.state_focused},
                    {android.R.attr.state_activated},
                    new int[]{}
            };
            int[] colors = {
                    _rippleColor,
                    _rippleColor,
                    _rippleColor,
                    _rippleColor
            };
            ColorStateList csl = new ColorStateList(states, colors);
            RippleDrawable rippleDrawable = new RippleDrawable(csl, drawable, null);
            return rippleDrawable;
        }
        return drawable;
    }

    public int getPaddingLeft() {
        return _paddingLeft;
    }

    public int getPaddingTop() {
        return _paddingTop;
    }

    public int getPaddingRight() {
        return _paddingRight;
    }

    public int getPaddingBottom() {
        return _paddingBottom;
    }

    /**
     * Takes effect only on the next getDrawable call.
     */
    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * These setters only store the value, and nothing changes on screen until the matching bind
     * method runs.
     */
    public void setTitle(String text) {
        _title = text;
    }

    public void setDesc(String text) {
        _desc = text;
    }

    public void setDescColor(int color) {
        _descColor = ColorStateList.valueOf(color);
    }
}
