/*
 * A Toolbar that inflates yl_im_toolbar inside itself, holding a left icon, a centre title and a
 * right container. It offers setters for the left click handler and the title, plus access to the
 * right container for extra views.
 */
package io.ylim.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.ylim.kit.R;
import io.ylim.lib.listener.IMFunction;

public class IMToolBar extends Toolbar {

    private LinearLayout root;
    private ImageView left;
    private TextView title;

    public IMToolBar(Context context) {
        this(context, null);
    }

    public IMToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes a
        // direct child of the toolbar.
        View inflate = LayoutInflater.from(context).inflate(R.layout.yl_im_toolbar, this, false);
        addView(inflate);
        // Views are looked up after addView, since findViewById only searches views already in the
        // hierarchy.
        root = (LinearLayout) findViewById(R.id.root);
        left = (ImageView) findViewById(R.id.left);
        title = (TextView) findViewById(R.id.title);

    }

    /**
     * A null fun still installs a listener, which then does nothing on click.
     */
    public void setLeftOnclick(IMFunction.Fun1<View> fun) {
        if (left != null) {
            left.setOnClickListener(view -> {
                if (fun != null) {
                    fun.apply(view);
                }
            });
        }
    }

    public void setCenterTitle(String t) {
        if (title != null) {
            title.setText(t);
        }
    }

    /**
     * Looked up again on every call rather than cached; callers can add their own views into this
     * container.
     */
    public RelativeLayout getRightBox() {
        return (RelativeLayout) findViewById(R.id.right_container);
    }

}
