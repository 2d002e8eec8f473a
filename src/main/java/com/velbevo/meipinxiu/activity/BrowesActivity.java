/*
 * Shows the user's browsing history for one day, picked on a collapsible calendar. Days with
 * records are marked from getThreeMonth's result. browseGoodsList loads the list for a day, with
 * an optional name filter. searchDate is the shared state: the one-argument browseGoodsList sets
 * it, and both the name search and the reload after an EventBus delete use it. Rows are removed in
 * two ways: the row's delete button goes through the presenter and refreshes the marks, while a
 * BrowesTwoBean event calls delBrowse and reloads the day. The activity registers with EventBus in
 * initAllMembersView and unregisters in onDestroy.
 */
package com.velbevo.meipinxiu.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.BrowesAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.BrowesBean;
import com.velbevo.meipinxiu.beans.BrowesTwoBean;
import com.velbevo.meipinxiu.beans.DateBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.BrowesPresenter;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.DateUtil;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowesActivity extends ToolBarActivity<BrowesPresenter> implements CalendarView.OnInnerDateSelectedListener, View.OnClickListener {
    TextView tvYue;
    CalendarView mCalendarView;
    CalendarLayout calendarLayout;
    RecyclerView recycleView;
    EditText searchEt;
    TextView searchTv;
    public BrowesAdapter browesAdapter;
    public View header;
    public ImageView iv_kaiguan;
    /**
     * True while the calendar is expanded. The header icon toggles it.
     */
    public  boolean isShow = true;
    public String createDate;
    /**
     * The day of the current list. It is set by the initial load, so it is non-null before any
     * search or delete reload.
     */
    public String searchDate;
    @Override
    public BrowesPresenter createPresenter() {
        return new BrowesPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_browes;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "浏览记录";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvYue = (TextView) findViewById(R.id.tv_yue);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        calendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        recycleView = (RecyclerView) findViewById(R.id.recycle_view);
        searchEt = (EditText) findViewById(R.id.search_et);
        searchTv = (TextView) findViewById(R.id.search_tv);
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice, so this method must run only once per instance.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        browesAdapter = new BrowesAdapter();
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(browesAdapter);
        tvYue.setText(mCalendarView.getCurMonth() + "月");

        // Formats in GMT+08 whatever the device zone. For example, 23:30 UTC already counts as the
        // next day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));


        // Fixed when the screen is created. It is used for the initial load and for refreshing
        // marks.
        createDate = sdf.format(new Date(System.currentTimeMillis()));
        mCalendarView.setSelectSingleMode();

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tvYue.setText(month + "月");
                // Marks are always requested for createDate, not for the month just scrolled to.
                getThreeMonth(createDate);
            }
        });



        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                Log.e("TAG", "点击日期");
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                Log.e("TAG", "点击日期");
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                long timeInMillis = calendar.getTimeInMillis();

                // The tapped day is turned into a yyyy-MM-dd string through DateUtil and loaded.
                // That string also becomes searchDate.
                String stringToString = DateUtil.longToString(timeInMillis, "yyyy-MM-dd");
                browseGoodsList(stringToString);


            }
        });

        // The marks and the list for today are loaded when the screen opens.
        getThreeMonth(createDate);
        browseGoodsList(createDate);


        header = View.inflate(getContext(), R.layout.ui_head_time, null);
        iv_kaiguan = header.findViewById(R.id.iv_kaiguan);
        // Added as the adapter's header so the toggle icon scrolls with the list and survives the
        // list clearing in browseGoodsList.
        browesAdapter.addHeaderView(header);

        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.iv_right).setOnClickListener(this);
        iv_kaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow = !isShow;
                if (isShow) {


                    iv_kaiguan.setImageResource(R.mipmap.shouqi);

                    calendarLayout.expand();
                } else {
                    iv_kaiguan.setImageResource(R.mipmap.zhankai);

                    calendarLayout.shrink();
                }
            }
        });


        browesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.delete_tv)
            {
                BrowesBean item = browesAdapter.getItem(position);
                // The presenter gets the row position and the item's updateTime, then hands a
                // position back. That row is removed, and the marks are refetched because the day
                // may now have no records.
                presenter.deleteDay(position,item.updateTime, integer -> {
                    browesAdapter.remove(integer.intValue());
                    getThreeMonth(createDate);
                });
            }
        });



        // An empty query only shows a toast. Otherwise the current day is filtered by the typed
        // name. Returning false leaves the keyboard's default action to run as well.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {

            if (StringUtil.isEmpty(v.getText().toString()))
            {
                ToolsUtils.toast("请输入搜索内容");
            }else {
                browseGoodsList(searchDate,v.getText().toString());
            }


            return false;
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field disables the search button and reloads the day without a name
                // filter.
                if (TextUtils.isEmpty(s.toString()))
                {
                    searchTv.setEnabled(false);
                    searchTv.setClickable(false);
                    browseGoodsList(searchDate,"");
                }else {
                    searchTv.setEnabled(true);
                    searchTv.setClickable(true);
                }
            }
        });
        // Disabled at the start because the field starts empty.
        searchTv.setEnabled(false);
        searchTv.setClickable(false);
        searchTv.setOnClickListener(v -> {
            browseGoodsList(searchDate,searchEt.getText().toString());

        });
    }

    /**
     * Delivered on the main thread. Deleting by id then reloads the list for the currently
     * selected day.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BrowesTwoBean browesTwoBean) {
        delBrowse(browesTwoBean.id);
    }




    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            // false turns off the scroll animation when moving one month back or forward.
            mCalendarView.scrollToPre(false);
        } else if (id == R.id.iv_right) {
            mCalendarView.scrollToNext(false);
        }
    }


    /**
     * Sends the given day and marks every date in the reply on the calendar.
     */
    public void getThreeMonth( String day) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("day", day);
        new SubscriberRes<ArrayList<DateBean>>(Net.getService().getThreeMonth(hashMap)){

            @Override
            public void onSuccess(ArrayList<DateBean> bean) {
                initCalendarView(bean);
            }

            @Override
            public void completeDialog() {

            }
        };

    }


    private void initCalendarView(ArrayList<DateBean> dateBeans) {
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < dateBeans.size(); i++) {
            // Keys are the Calendar's own toString, as setSchemeDate expects, so a date returned
            // twice collapses into one mark. The colour is always 0.
            map.put(getSchemeCalendar(dateBeans.get(i).year, dateBeans.get(i).month, dateBeans.get(i).day, 0).toString(),
                    getSchemeCalendar(dateBeans.get(i).year, dateBeans.get(i).month, dateBeans.get(i).day, 0));
        }
        mCalendarView.setSchemeDate(map, new HashMap<>());

    }

    public Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        return calendar;
    }


    /**
     * Records the day as searchDate, then loads it unfiltered. The two-argument form leaves
     * searchDate alone, so a name search stays on the same day.
     */
    public void browseGoodsList(String time){
        searchDate = time;
        browseGoodsList(time,"");
    }

    public void browseGoodsList(String time,String name) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("time", time);
        hashMap.put("name", name);
        hashMap.put("pageNo", 1);
        // Only the first page of up to 100 records is ever requested.
        hashMap.put("pageSize", 100);
        // The cached coordinates are sent as they are stored.
        hashMap.put("lat", ACache.get(getContext()).getAsObject("lat"));
        hashMap.put("lng", ACache.get(getContext()).getAsObject("lng"));
        new SubscriberRes<ArrayList<BrowesBean>>(Net.getService().browseGoodsList(HttpUtils.getMap(hashMap))){

            @Override
            public void onSuccess(ArrayList<BrowesBean> bean) {
                // Replaces the whole list with the reply. The header view is kept by the adapter.
                browesAdapter.getData().clear();
                browesAdapter.addData(bean);
                hideSoftKeyBoard();
            }

            @Override
            public void completeDialog() {

            }
        };

    }


    public void delBrowse( String browseId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("browseId", browseId);
        new SubscriberRes<String>(Net.getService().delBrowse(HttpUtils.getMap(hashMap))){

            @Override
            public void onSuccess(String bean) {
                // The current day is reloaded, but the calendar marks are not refetched on this
                // path.
                browseGoodsList(searchDate);
            }

            @Override
            public void completeDialog() {

            }
        };

    }


    @Override
    public void onMonthDateSelected(Calendar calendar, boolean isClick) {
        // The date is built without zero padding, so month 3, day 5 ends in "-3-5", unlike the
        // yyyy-MM-dd string from onCalendarSelect.
        browseGoodsList(calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay());
    }

    @Override
    public void onWeekDateSelected(Calendar calendar, boolean isClick) {
        browseGoodsList(calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, undoing the register in initAllMembersView.
        EventBus.getDefault().unregister(this);
    }
}
