/*
 * Maps layout resource ids and root-view tags to binding classes for the 51 layouts of this
 * package. A layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a local
 * number from 1 to 51. getDataBinder switches on that number, checks that the root view's tag
 * names the same layout, and constructs the matching binding. getLayoutId runs the other way, from
 * a tag string through InnerLayoutIdLookup back to the resource id, and convertBrIdToString reads
 * the single entry of InnerBrLookup. All tables are static, filled once during class
 * initialization and only read afterward, and ids or tags missing from them give null or 0 rather
 * than an error.
 */
package com.velbevo.meipinxiu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbevo.meipinxiu.databinding.ActivityBackpackRecordBindingImpl;
import com.velbevo.meipinxiu.databinding.ActivityCouponRuleBindingImpl;
import com.velbevo.meipinxiu.databinding.ActivityLivesBindingImpl;
import com.velbevo.meipinxiu.databinding.ActivityReportDetailBindingImpl;
import com.velbevo.meipinxiu.databinding.ActivityReportRecordBindingImpl;
import com.velbevo.meipinxiu.databinding.ActivityShopCertBindingImpl;
import com.velbevo.meipinxiu.databinding.CommonRefreshBindingImpl;
import com.velbevo.meipinxiu.databinding.DialogAppUpdateBindingImpl;
import com.velbevo.meipinxiu.databinding.DialogReadProtocolBindingImpl;
import com.velbevo.meipinxiu.databinding.DialogSaveImageBindingImpl;
import com.velbevo.meipinxiu.databinding.FooterGoodsSendBindingImpl;
import com.velbevo.meipinxiu.databinding.FragmentLiveFollowFindBindingImpl;
import com.velbevo.meipinxiu.databinding.LayoutRefreshListBindingImpl;
import com.velbevo.meipinxiu.databinding.LiveFragmentShopGoodsListBindingImpl;
import com.velbevo.meipinxiu.databinding.LiveHeadShopCarHotSaleBindingImpl;
import com.velbevo.meipinxiu.databinding.MeipinLayoutChatRightBindingImpl;
import com.velbevo.meipinxiu.databinding.UiActivityMainBindingImpl;
import com.velbevo.meipinxiu.databinding.UiActivityWuliuBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityEndLiveBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityFlashSaleAreaBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityFlashSaleDetailsBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityFlashSaleOrderBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityFlashSaleSubmitBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityGoodsDetailBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityImagePreviewBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityLiveReserveGoodsDetailBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityLotteryBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityNewServiceBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityReserveLiveBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityRewardOrderDetailBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityRewardRecordBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityRewardSubmitOrderBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityShopCarBindingImpl;
import com.velbevo.meipinxiu.databinding.V2ActivityWorkOrderBindingImpl;
import com.velbevo.meipinxiu.databinding.V2DialogNotificationRequestBindingImpl;
import com.velbevo.meipinxiu.databinding.V2DialogReportUserBindingImpl;
import com.velbevo.meipinxiu.databinding.V2DialogUrlConfigBindingImpl;
import com.velbevo.meipinxiu.databinding.V2EmptyViewBindingImpl;
import com.velbevo.meipinxiu.databinding.V2FragmentCustomerMessageListBindingImpl;
import com.velbevo.meipinxiu.databinding.V2FragmentFlashSaleDetailsBindingImpl;
import com.velbevo.meipinxiu.databinding.V2FragmentFlashSaleOrderBindingImpl;
import com.velbevo.meipinxiu.databinding.V2FragmentGoodsDetailBindingImpl;
import com.velbevo.meipinxiu.databinding.V2FragmentImagePreviewBindingImpl;
import com.velbevo.meipinxiu.databinding.V2FragmentPreviewVideoBindingImpl;
import com.velbevo.meipinxiu.databinding.V2HeadFlashSaleBindingImpl;
import com.velbevo.meipinxiu.databinding.V2HeadFlashSaleDetailBindingImpl;
import com.velbevo.meipinxiu.databinding.V2HeadLiveBannerBindingImpl;
import com.velbevo.meipinxiu.databinding.V2HeadMessageBindingImpl;
import com.velbevo.meipinxiu.databinding.V2HeadReserveBindingImpl;
import com.velbevo.meipinxiu.databinding.V2LiveGoodsDetailBindingImpl;
import com.velbevo.meipinxiu.databinding.V2TestZzzBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 51 in the order of the imports. Zero is deliberately left
   * unused: SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one
   * of this mapper's layouts", so a constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYBACKPACKRECORD = 1;

  private static final int LAYOUT_ACTIVITYCOUPONRULE = 2;

  private static final int LAYOUT_ACTIVITYLIVES = 3;

  private static final int LAYOUT_ACTIVITYREPORTDETAIL = 4;

  private static final int LAYOUT_ACTIVITYREPORTRECORD = 5;

  private static final int LAYOUT_ACTIVITYSHOPCERT = 6;

  /**
   * Layouts with common_, dialog_, footer_ and layout_ prefixes share the same numbering as the
   * activity layouts. The numbers only select switch cases and carry no other meaning, but each
   * must be unique, or two layouts would land in the same case.
   */
  private static final int LAYOUT_COMMONREFRESH = 7;

  private static final int LAYOUT_DIALOGAPPUPDATE = 8;

  private static final int LAYOUT_DIALOGREADPROTOCOL = 9;

  private static final int LAYOUT_DIALOGSAVEIMAGE = 10;

  private static final int LAYOUT_FOOTERGOODSSEND = 11;

  private static final int LAYOUT_FRAGMENTLIVEFOLLOWFIND = 12;

  private static final int LAYOUT_LAYOUTREFRESHLIST = 13;

  private static final int LAYOUT_LIVEFRAGMENTSHOPGOODSLIST = 14;

  private static final int LAYOUT_LIVEHEADSHOPCARHOTSALE = 15;

  private static final int LAYOUT_MEIPINLAYOUTCHATRIGHT = 16;

  private static final int LAYOUT_UIACTIVITYMAIN = 17;

  private static final int LAYOUT_UIACTIVITYWULIU = 18;

  /**
   * From here to 51 the layout files carry the v2_ prefix. Each constant name is its file name
   * upper-cased with the underscores dropped, so v2_activity_end_live becomes
   * LAYOUT_V2ACTIVITYENDLIVE; keeping that rule makes the constant, the put, the case and the tag
   * string easy to match by eye.
   */
  private static final int LAYOUT_V2ACTIVITYENDLIVE = 19;

  private static final int LAYOUT_V2ACTIVITYFLASHSALEAREA = 20;

  private static final int LAYOUT_V2ACTIVITYFLASHSALEDETAILS = 21;

  private static final int LAYOUT_V2ACTIVITYFLASHSALEORDER = 22;

  private static final int LAYOUT_V2ACTIVITYFLASHSALESUBMIT = 23;

  private static final int LAYOUT_V2ACTIVITYGOODSDETAIL = 24;

  private static final int LAYOUT_V2ACTIVITYIMAGEPREVIEW = 25;

  private static final int LAYOUT_V2ACTIVITYLIVERESERVEGOODSDETAIL = 26;

  private static final int LAYOUT_V2ACTIVITYLOTTERY = 27;

  private static final int LAYOUT_V2ACTIVITYNEWSERVICE = 28;

  private static final int LAYOUT_V2ACTIVITYRESERVELIVE = 29;

  private static final int LAYOUT_V2ACTIVITYREWARDORDERDETAIL = 30;

  private static final int LAYOUT_V2ACTIVITYREWARDRECORD = 31;

  private static final int LAYOUT_V2ACTIVITYREWARDSUBMITORDER = 32;

  private static final int LAYOUT_V2ACTIVITYSHOPCAR = 33;

  private static final int LAYOUT_V2ACTIVITYWORKORDER = 34;

  private static final int LAYOUT_V2DIALOGNOTIFICATIONREQUEST = 35;

  private static final int LAYOUT_V2DIALOGREPORTUSER = 36;

  private static final int LAYOUT_V2DIALOGURLCONFIG = 37;

  private static final int LAYOUT_V2EMPTYVIEW = 38;

  private static final int LAYOUT_V2FRAGMENTCUSTOMERMESSAGELIST = 39;

  private static final int LAYOUT_V2FRAGMENTFLASHSALEDETAILS = 40;

  private static final int LAYOUT_V2FRAGMENTFLASHSALEORDER = 41;

  private static final int LAYOUT_V2FRAGMENTGOODSDETAIL = 42;

  private static final int LAYOUT_V2FRAGMENTIMAGEPREVIEW = 43;

  private static final int LAYOUT_V2FRAGMENTPREVIEWVIDEO = 44;

  private static final int LAYOUT_V2HEADFLASHSALE = 45;

  private static final int LAYOUT_V2HEADFLASHSALEDETAIL = 46;

  private static final int LAYOUT_V2HEADLIVEBANNER = 47;

  private static final int LAYOUT_V2HEADMESSAGE = 48;

  private static final int LAYOUT_V2HEADRESERVE = 49;

  private static final int LAYOUT_V2LIVEGOODSDETAIL = 50;

  /**
   * This is the highest local number, and it equals the entry count of 51 used to size both lookup
   * tables. A new layout needs all four pieces to agree: a new constant, a put into
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_V2TESTZZZ = 51;

  /**
   * Maps each resource id to its local number. SparseIntArray stores int keys without boxing them,
   * and it is created with room for the 51 entries put below. Absent keys read back as 0, which is
   * the signal getDataBinder tests for.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // This static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call can read it. The R.layout values are resource ids assigned by the Android
    // build and are large ints rather than 1 to 51. This table converts them into the small
    // numbers the switch uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backpack_record, LAYOUT_ACTIVITYBACKPACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_rule, LAYOUT_ACTIVITYCOUPONRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lives, LAYOUT_ACTIVITYLIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_detail, LAYOUT_ACTIVITYREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_record, LAYOUT_ACTIVITYREPORTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_cert, LAYOUT_ACTIVITYSHOPCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_refresh, LAYOUT_COMMONREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_protocol, LAYOUT_DIALOGREADPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_image, LAYOUT_DIALOGSAVEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_goods_send, LAYOUT_FOOTERGOODSSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_follow_find, LAYOUT_FRAGMENTLIVEFOLLOWFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refresh_list, LAYOUT_LAYOUTREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_fragment_shop_goods_list, LAYOUT_LIVEFRAGMENTSHOPGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_head_shop_car_hot_sale, LAYOUT_LIVEHEADSHOPCARHOTSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meipin_layout_chat_right, LAYOUT_MEIPINLAYOUTCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_activity_main, LAYOUT_UIACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_activity_wuliu, LAYOUT_UIACTIVITYWULIU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_end_live, LAYOUT_V2ACTIVITYENDLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_flash_sale_area, LAYOUT_V2ACTIVITYFLASHSALEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_flash_sale_details, LAYOUT_V2ACTIVITYFLASHSALEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_flash_sale_order, LAYOUT_V2ACTIVITYFLASHSALEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_flash_sale_submit, LAYOUT_V2ACTIVITYFLASHSALESUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_goods_detail, LAYOUT_V2ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_image_preview, LAYOUT_V2ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_live_reserve_goods_detail, LAYOUT_V2ACTIVITYLIVERESERVEGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_lottery, LAYOUT_V2ACTIVITYLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_new_service, LAYOUT_V2ACTIVITYNEWSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_reserve_live, LAYOUT_V2ACTIVITYRESERVELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_reward_order_detail, LAYOUT_V2ACTIVITYREWARDORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_reward_record, LAYOUT_V2ACTIVITYREWARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_reward_submit_order, LAYOUT_V2ACTIVITYREWARDSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_shop_car, LAYOUT_V2ACTIVITYSHOPCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_activity_work_order, LAYOUT_V2ACTIVITYWORKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_dialog_notification_request, LAYOUT_V2DIALOGNOTIFICATIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_dialog_report_user, LAYOUT_V2DIALOGREPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_dialog_url_config, LAYOUT_V2DIALOGURLCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_empty_view, LAYOUT_V2EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_customer_message_list, LAYOUT_V2FRAGMENTCUSTOMERMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_flash_sale_details, LAYOUT_V2FRAGMENTFLASHSALEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_flash_sale_order, LAYOUT_V2FRAGMENTFLASHSALEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_goods_detail, LAYOUT_V2FRAGMENTGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_image_preview, LAYOUT_V2FRAGMENTIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_fragment_preview_video, LAYOUT_V2FRAGMENTPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_head_flash_sale, LAYOUT_V2HEADFLASHSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_head_flash_sale_detail, LAYOUT_V2HEADFLASHSALEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_head_live_banner, LAYOUT_V2HEADLIVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_head_message, LAYOUT_V2HEADMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_head_reserve, LAYOUT_V2HEADRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_live_goods_detail, LAYOUT_V2LIVEGOODSDETAIL);
    // This is the last of the 51 puts. The order of the puts does not affect lookups, because
    // SparseIntArray keeps its keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_test_zzz, LAYOUT_V2TESTZZZ);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, if layoutId is
   * R.layout.activity_coupon_rule, the lookup gives 2, the root's tag must equal
   * "layout/activity_coupon_rule_0", and the result is a new ActivityCouponRuleBindingImpl over
   * that view. A layoutId that is not in the table returns null without reading the view's tag. A
   * known id with a missing or mismatched tag throws an exception instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields the default of 0, skips the whole block below, and reaches the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. Each case compares it to one fixed string, so a
      // view inflated from a different layout is rejected rather than bound with the wrong class.
      final Object tag = view.getTag();
      // A null tag gets its own RuntimeException here, before any case runs. It is kept separate
      // from the per-layout IllegalArgumentException that a wrong but non-null tag produces.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKPACKRECORD: {
          // The literal is on the left of equals because tag is typed as Object. A tag that is not
          // a String, such as an Integer, just compares unequal and reaches the throw.
          if ("layout/activity_backpack_record_0".equals(tag)) {
            // A new binding object is constructed on every call, because nothing here caches
            // bindings. The constructor receives the same bindingComponent and root view that were
            // passed in.
            return new ActivityBackpackRecordBindingImpl(bindingComponent, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // the view actually carried, whether or not it is a String.
          throw new IllegalArgumentException("The tag for activity_backpack_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONRULE: {
          if ("layout/activity_coupon_rule_0".equals(tag)) {
            return new ActivityCouponRuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVES: {
          if ("layout/activity_lives_0".equals(tag)) {
            return new ActivityLivesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lives is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDETAIL: {
          if ("layout/activity_report_detail_0".equals(tag)) {
            return new ActivityReportDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTRECORD: {
          if ("layout/activity_report_record_0".equals(tag)) {
            return new ActivityReportRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPCERT: {
          if ("layout/activity_shop_cert_0".equals(tag)) {
            return new ActivityShopCertBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_cert is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREFRESH: {
          // Here is how a mismatch plays out. If layoutId is R.layout.common_refresh but the view
          // carries "layout/layout_refresh_list_0", the lookup still selects case 7 from layoutId,
          // equals fails, and the message reads "The tag for common_refresh is invalid. Received:
          // layout/layout_refresh_list_0".
          if ("layout/common_refresh_0".equals(tag)) {
            return new CommonRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREADPROTOCOL: {
          if ("layout/dialog_read_protocol_0".equals(tag)) {
            return new DialogReadProtocolBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_read_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEIMAGE: {
          if ("layout/dialog_save_image_0".equals(tag)) {
            return new DialogSaveImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERGOODSSEND: {
          if ("layout/footer_goods_send_0".equals(tag)) {
            return new FooterGoodsSendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_goods_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEFOLLOWFIND: {
          if ("layout/fragment_live_follow_find_0".equals(tag)) {
            return new FragmentLiveFollowFindBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_follow_find is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFRESHLIST: {
          if ("layout/layout_refresh_list_0".equals(tag)) {
            return new LayoutRefreshListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEFRAGMENTSHOPGOODSLIST: {
          if ("layout/live_fragment_shop_goods_list_0".equals(tag)) {
            return new LiveFragmentShopGoodsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_fragment_shop_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEHEADSHOPCARHOTSALE: {
          if ("layout/live_head_shop_car_hot_sale_0".equals(tag)) {
            return new LiveHeadShopCarHotSaleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_head_shop_car_hot_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_MEIPINLAYOUTCHATRIGHT: {
          if ("layout/meipin_layout_chat_right_0".equals(tag)) {
            return new MeipinLayoutChatRightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meipin_layout_chat_right is invalid. Received: " + tag);
        }
        case  LAYOUT_UIACTIVITYMAIN: {
          // The case is chosen by layoutId, never by the tag. R.layout.ui_activity_main maps to
          // 17, and only after that is the tag compared with this one literal.
          if ("layout/ui_activity_main_0".equals(tag)) {
            return new UiActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_UIACTIVITYWULIU: {
          if ("layout/ui_activity_wuliu_0".equals(tag)) {
            return new UiActivityWuliuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_activity_wuliu is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYENDLIVE: {
          if ("layout/v2_activity_end_live_0".equals(tag)) {
            return new V2ActivityEndLiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_end_live is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYFLASHSALEAREA: {
          if ("layout/v2_activity_flash_sale_area_0".equals(tag)) {
            return new V2ActivityFlashSaleAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_flash_sale_area is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYFLASHSALEDETAILS: {
          if ("layout/v2_activity_flash_sale_details_0".equals(tag)) {
            return new V2ActivityFlashSaleDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_flash_sale_details is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYFLASHSALEORDER: {
          if ("layout/v2_activity_flash_sale_order_0".equals(tag)) {
            return new V2ActivityFlashSaleOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_flash_sale_order is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYFLASHSALESUBMIT: {
          if ("layout/v2_activity_flash_sale_submit_0".equals(tag)) {
            return new V2ActivityFlashSaleSubmitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_flash_sale_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYGOODSDETAIL: {
          if ("layout/v2_activity_goods_detail_0".equals(tag)) {
            return new V2ActivityGoodsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYIMAGEPREVIEW: {
          if ("layout/v2_activity_image_preview_0".equals(tag)) {
            return new V2ActivityImagePreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYLIVERESERVEGOODSDETAIL: {
          if ("layout/v2_activity_live_reserve_goods_detail_0".equals(tag)) {
            return new V2ActivityLiveReserveGoodsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_live_reserve_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYLOTTERY: {
          if ("layout/v2_activity_lottery_0".equals(tag)) {
            return new V2ActivityLotteryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYNEWSERVICE: {
          if ("layout/v2_activity_new_service_0".equals(tag)) {
            return new V2ActivityNewServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_new_service is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYRESERVELIVE: {
          if ("layout/v2_activity_reserve_live_0".equals(tag)) {
            return new V2ActivityReserveLiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_reserve_live is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYREWARDORDERDETAIL: {
          if ("layout/v2_activity_reward_order_detail_0".equals(tag)) {
            return new V2ActivityRewardOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_reward_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYREWARDRECORD: {
          if ("layout/v2_activity_reward_record_0".equals(tag)) {
            return new V2ActivityRewardRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_reward_record is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYREWARDSUBMITORDER: {
          if ("layout/v2_activity_reward_submit_order_0".equals(tag)) {
            return new V2ActivityRewardSubmitOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_reward_submit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYSHOPCAR: {
          if ("layout/v2_activity_shop_car_0".equals(tag)) {
            return new V2ActivityShopCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_shop_car is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ACTIVITYWORKORDER: {
          if ("layout/v2_activity_work_order_0".equals(tag)) {
            return new V2ActivityWorkOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_activity_work_order is invalid. Received: " + tag);
        }
        case  LAYOUT_V2DIALOGNOTIFICATIONREQUEST: {
          if ("layout/v2_dialog_notification_request_0".equals(tag)) {
            return new V2DialogNotificationRequestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_dialog_notification_request is invalid. Received: " + tag);
        }
        case  LAYOUT_V2DIALOGREPORTUSER: {
          if ("layout/v2_dialog_report_user_0".equals(tag)) {
            return new V2DialogReportUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_dialog_report_user is invalid. Received: " + tag);
        }
        case  LAYOUT_V2DIALOGURLCONFIG: {
          if ("layout/v2_dialog_url_config_0".equals(tag)) {
            return new V2DialogUrlConfigBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_dialog_url_config is invalid. Received: " + tag);
        }
        case  LAYOUT_V2EMPTYVIEW: {
          // Local number 38 comes from the put for R.layout.v2_empty_view. The literal checked
          // here is the same key that InnerLayoutIdLookup maps back to that resource id, which
          // keeps getLayoutId and this case in step.
          if ("layout/v2_empty_view_0".equals(tag)) {
            return new V2EmptyViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTCUSTOMERMESSAGELIST: {
          if ("layout/v2_fragment_customer_message_list_0".equals(tag)) {
            return new V2FragmentCustomerMessageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_customer_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTFLASHSALEDETAILS: {
          if ("layout/v2_fragment_flash_sale_details_0".equals(tag)) {
            return new V2FragmentFlashSaleDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_flash_sale_details is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTFLASHSALEORDER: {
          if ("layout/v2_fragment_flash_sale_order_0".equals(tag)) {
            return new V2FragmentFlashSaleOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_flash_sale_order is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTGOODSDETAIL: {
          if ("layout/v2_fragment_goods_detail_0".equals(tag)) {
            return new V2FragmentGoodsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTIMAGEPREVIEW: {
          if ("layout/v2_fragment_image_preview_0".equals(tag)) {
            return new V2FragmentImagePreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_V2FRAGMENTPREVIEWVIDEO: {
          if ("layout/v2_fragment_preview_video_0".equals(tag)) {
            return new V2FragmentPreviewVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_fragment_preview_video is invalid. Received: " + tag);
        }
        case  LAYOUT_V2HEADFLASHSALE: {
          if ("layout/v2_head_flash_sale_0".equals(tag)) {
            return new V2HeadFlashSaleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_head_flash_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_V2HEADFLASHSALEDETAIL: {
          if ("layout/v2_head_flash_sale_detail_0".equals(tag)) {
            return new V2HeadFlashSaleDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_head_flash_sale_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_V2HEADLIVEBANNER: {
          if ("layout/v2_head_live_banner_0".equals(tag)) {
            return new V2HeadLiveBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_head_live_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_V2HEADMESSAGE: {
          if ("layout/v2_head_message_0".equals(tag)) {
            return new V2HeadMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_head_message is invalid. Received: " + tag);
        }
        case  LAYOUT_V2HEADRESERVE: {
          if ("layout/v2_head_reserve_0".equals(tag)) {
            return new V2HeadReserveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_head_reserve is invalid. Received: " + tag);
        }
        case  LAYOUT_V2LIVEGOODSDETAIL: {
          if ("layout/v2_live_goods_detail_0".equals(tag)) {
            return new V2LiveGoodsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_live_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_V2TESTZZZ: {
          // This is the last case, number 51. Its tag literal matches the last entry of
          // InnerLayoutIdLookup.
          if ("layout/v2_test_zzz_0".equals(tag)) {
            return new V2TestZzzBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v2_test_zzz is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP. Returning
    // null tells the caller that this mapper has no binding for that id.
    return null;
  }

  /**
   * Handles the overload that takes an array of root views. A null or empty array returns null at
   * once. For a known layout id it requires views[0] to carry a tag and throws if it does not. No
   * case follows that check, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check comes first so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, and a result of 0 again means the id
    // is not one of this mapper's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read, and the remaining views are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This is the result for every input that gets past the tag check; this overload builds no
    // binding from a view array.
    return null;
  }

  /**
   * Performs the reverse lookup, from a root tag to a layout resource id. For example,
   * "layout/v2_empty_view_0" gives R.layout.v2_empty_view, while an unknown tag, or one without
   * the _0 suffix, is absent from the map and gives 0. The first call loads InnerLayoutIdLookup,
   * so its 51 puts run at that point rather than when this class loads.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, so a missing key comes back as null. The null is turned into 0
    // here, because unboxing it directly would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. The table has a single entry, id 0 named "_all";
   * any other id returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding three new mappers, in this order: one from the androidx
   * base adapters library, then one from each of two other packages. The capacity of 3 fits
   * exactly these entries. Because the list is built fresh, a caller may keep or change it without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velbevo.core.DataBinderMapperImpl());
    result.add(new io.ylim.kit.DataBinderMapperImpl());
    return result;
  }

  /**
   * The variable-id table lives in a nested class, so it is built the first time
   * convertBrIdToString reads sKeys rather than when the outer class is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so only that id resolves to a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag back to its resource id, the inverse of the tag checks in getDataBinder. Each
   * key is the exact literal that one case compares against. Each value is the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP sends to that same case. If a key drifted from its case's literal,
   * getLayoutId would resolve a tag that getDataBinder then rejects for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The values are boxed Integer objects because HashMap stores objects. The initial capacity of
     * 51 matches the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      sKeys.put("layout/activity_backpack_record_0", R.layout.activity_backpack_record);
      sKeys.put("layout/activity_coupon_rule_0", R.layout.activity_coupon_rule);
      sKeys.put("layout/activity_lives_0", R.layout.activity_lives);
      sKeys.put("layout/activity_report_detail_0", R.layout.activity_report_detail);
      sKeys.put("layout/activity_report_record_0", R.layout.activity_report_record);
      sKeys.put("layout/activity_shop_cert_0", R.layout.activity_shop_cert);
      sKeys.put("layout/common_refresh_0", R.layout.common_refresh);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_read_protocol_0", R.layout.dialog_read_protocol);
      sKeys.put("layout/dialog_save_image_0", R.layout.dialog_save_image);
      sKeys.put("layout/footer_goods_send_0", R.layout.footer_goods_send);
      sKeys.put("layout/fragment_live_follow_find_0", R.layout.fragment_live_follow_find);
      sKeys.put("layout/layout_refresh_list_0", R.layout.layout_refresh_list);
      sKeys.put("layout/live_fragment_shop_goods_list_0", R.layout.live_fragment_shop_goods_list);
      sKeys.put("layout/live_head_shop_car_hot_sale_0", R.layout.live_head_shop_car_hot_sale);
      sKeys.put("layout/meipin_layout_chat_right_0", R.layout.meipin_layout_chat_right);
      sKeys.put("layout/ui_activity_main_0", R.layout.ui_activity_main);
      sKeys.put("layout/ui_activity_wuliu_0", R.layout.ui_activity_wuliu);
      sKeys.put("layout/v2_activity_end_live_0", R.layout.v2_activity_end_live);
      sKeys.put("layout/v2_activity_flash_sale_area_0", R.layout.v2_activity_flash_sale_area);
      sKeys.put("layout/v2_activity_flash_sale_details_0", R.layout.v2_activity_flash_sale_details);
      sKeys.put("layout/v2_activity_flash_sale_order_0", R.layout.v2_activity_flash_sale_order);
      sKeys.put("layout/v2_activity_flash_sale_submit_0", R.layout.v2_activity_flash_sale_submit);
      sKeys.put("layout/v2_activity_goods_detail_0", R.layout.v2_activity_goods_detail);
      sKeys.put("layout/v2_activity_image_preview_0", R.layout.v2_activity_image_preview);
      sKeys.put("layout/v2_activity_live_reserve_goods_detail_0", R.layout.v2_activity_live_reserve_goods_detail);
      sKeys.put("layout/v2_activity_lottery_0", R.layout.v2_activity_lottery);
      sKeys.put("layout/v2_activity_new_service_0", R.layout.v2_activity_new_service);
      sKeys.put("layout/v2_activity_reserve_live_0", R.layout.v2_activity_reserve_live);
      sKeys.put("layout/v2_activity_reward_order_detail_0", R.layout.v2_activity_reward_order_detail);
      sKeys.put("layout/v2_activity_reward_record_0", R.layout.v2_activity_reward_record);
      sKeys.put("layout/v2_activity_reward_submit_order_0", R.layout.v2_activity_reward_submit_order);
      sKeys.put("layout/v2_activity_shop_car_0", R.layout.v2_activity_shop_car);
      sKeys.put("layout/v2_activity_work_order_0", R.layout.v2_activity_work_order);
      sKeys.put("layout/v2_dialog_notification_request_0", R.layout.v2_dialog_notification_request);
      sKeys.put("layout/v2_dialog_report_user_0", R.layout.v2_dialog_report_user);
      sKeys.put("layout/v2_dialog_url_config_0", R.layout.v2_dialog_url_config);
      sKeys.put("layout/v2_empty_view_0", R.layout.v2_empty_view);
      sKeys.put("layout/v2_fragment_customer_message_list_0", R.layout.v2_fragment_customer_message_list);
      sKeys.put("layout/v2_fragment_flash_sale_details_0", R.layout.v2_fragment_flash_sale_details);
      sKeys.put("layout/v2_fragment_flash_sale_order_0", R.layout.v2_fragment_flash_sale_order);
      sKeys.put("layout/v2_fragment_goods_detail_0", R.layout.v2_fragment_goods_detail);
      sKeys.put("layout/v2_fragment_image_preview_0", R.layout.v2_fragment_image_preview);
      sKeys.put("layout/v2_fragment_preview_video_0", R.layout.v2_fragment_preview_video);
      sKeys.put("layout/v2_head_flash_sale_0", R.layout.v2_head_flash_sale);
      sKeys.put("layout/v2_head_flash_sale_detail_0", R.layout.v2_head_flash_sale_detail);
      sKeys.put("layout/v2_head_live_banner_0", R.layout.v2_head_live_banner);
      sKeys.put("layout/v2_head_message_0", R.layout.v2_head_message);
      sKeys.put("layout/v2_head_reserve_0", R.layout.v2_head_reserve);
      sKeys.put("layout/v2_live_goods_detail_0", R.layout.v2_live_goods_detail);
      // This is the last of the 51 entries, pairing with case LAYOUT_V2TESTZZZ in getDataBinder
      // and the last put into INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/v2_test_zzz_0", R.layout.v2_test_zzz);
    }
  }
}
