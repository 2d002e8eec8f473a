/*
 * Binds a SearchResultActivity on top of the SwipeRefreshActivity binding: the base constructor
 * runs first, then this one fills thirteen activity fields and routes clicks on six views to
 * target.onClick. Five of those views (ivClean, tvXiaoliang, tvPrice, tvShop, ivType) are also
 * activity fields, while iv_back is only clickable. unbind clears this layer's fields and
 * listeners and then calls the base unbind, tearing the two layers down in reverse order of setup.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity_ViewBinding;

public class SearchResultActivity_ViewBinding extends SwipeRefreshActivity_ViewBinding {
  /**
   * Separate from any reference the base binding keeps; it is typed as SearchResultActivity so the
   * subclass fields can be set, and its null state alone marks this layer as unbound.
   */
  private SearchResultActivity target;

  private View ivCleanView;

  private View tvXiaoliangView;

  private View tvPriceView;

  private View tvShopView;

  private View ivTypeView;

  private View ivBackView;

  /**
   * The window's decor view is the lookup root, so the layout must already be inflated into the
   * activity or the required lookups throw.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    // Base bindings resolve first from the same root, so a missing base view fails before any
    // field of this class is assigned.
    super(target, source);

    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onClick'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    ivCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like ivClean above, each sort view is found once: a missing view reports both the field and
    // onClick, a wrong type fails in castView naming the field.
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoliang' and method 'onClick'");
    target.tvXiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    tvXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type, "field 'ivType' and method 'onClick'");
    target.ivType = Utils.castView(view, R.id.iv_type, "field 'ivType'", ImageView.class);
    ivTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // recycleView is checked against the library's SwipeRecyclerView type, so a plain RecyclerView
    // under this id fails the cast here.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", SwipeRecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGuang = Utils.findRequiredViewAsType(source, R.id.tv_guang, "field 'tvGuang'", TextView.class);
    target.llNoBg = Utils.findRequiredViewAsType(source, R.id.ll_no_bg, "field 'llNoBg'", LinearLayout.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    // iv_back has no activity field, so ivBackView is the only reference unbind can use to remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Checked before super.unbind, so a repeated call throws from this layer and the base binding
    // is never asked to clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivClean = null;
    target.tvXiaoliang = null;
    target.tvPrice = null;
    target.tvShop = null;
    target.ivType = null;
    target.llTop = null;
    target.recycleView = null;
    target.ivBg = null;
    target.tvContent = null;
    target.tvGuang = null;
    target.llNoBg = null;
    target.search_tv = null;

    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
    tvXiaoliangView.setOnClickListener(null);
    tvXiaoliangView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    ivTypeView.setOnClickListener(null);
    ivTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Base cleanup runs last, after this layer has released its own fields and listeners,
    // mirroring the constructor order.
    super.unbind();
  }
}
