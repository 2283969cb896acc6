/*
 * Screen for adding a course by picking a service level, or for editing a Course passed in the
 * intent. afterInject reads the intent extras, builds the adapters and popups, and splits the
 * cached yoga types into functions (type 1) and genres (type 2); in edit mode it then prefills
 * name, intro, price, sex, ids and pictures. In add mode, tapping the name opens a level popup
 * whose choice fills name, price, capacity and the function/genre grids from the level's JSON id
 * lists. Price steps by 10 only within the level's wave range, sex comes from a radio popup, and
 * each picture from UploadPicActivity is shown by path until its upload reply swaps in the server
 * URL. submit validates and calls RequestUtil.mergeCourse (edit) or saveCourse (add), and a
 * MergeCourseResponse ends the screen with RESULT_OK.
 */
package com.ixmerex.coach.activities.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.miteno.framework.utils.MyLog;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.MyToast;
import com.miteno.framework.view.NoScrollGridView;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.FunAdapter;
import com.ixmerex.coach.adapters.SubAddAdapter;
import com.ixmerex.coach.adapters.SubAddImageAdapter;
import com.ixmerex.coach.adapters.SubCheckAdapter;
import com.ixmerex.coach.model.Course;
import com.ixmerex.coach.model.CourseFunction;
import com.ixmerex.coach.model.MergeCourseResponse;
import com.ixmerex.coach.model.SupportServiceResponse;
import com.ixmerex.coach.model.TypeResponse;
import com.ixmerex.coach.model.UploadIconResponse;
import com.ixmerex.coach.utils.DataManager;
import com.ixmerex.coach.utils.RequestUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 页面名称 添加课程
 */
public class SubAddActivity extends TitleBarActivity implements Response.Listener {
    /**
     * Check adapters first set on the function and type grids. Once fillTypeAndFun runs, it puts a
     * FunAdapter on those grids, after which these fields no longer feed what is shown.
     */
    private SubCheckAdapter funAdapter;
    private SubCheckAdapter typeAdapter;
    private SubAddImageAdapter imageAdapter;

    /**
     * popView, grid, okBtn and window make up one multi-select popup. initPop builds it once, and
     * each pop call reuses it.
     */
    private View popView;
    private PopupWindow window;
    private GridView grid;
    private Button okBtn;
    public static final int REQUESTPIC = 17;
    public static final int REQUESTPIN = 19;
    /**
     * Static, so it is shared by every instance and keeps the request code of the last
     * startForResult call.
     */
    public static int mRequestType;
    /**
     * pop and its OK button switch on this value, so it must be non-null when pop runs, or the
     * switch throws NullPointerException.
     */
    private PopStyle tag;
    private List<CourseFunction> funNames;
    private List<CourseFunction> funTypes;
    private DataManager manager;
    private SubCheckAdapter adapter;
    /**
     * These stay null until initFunIds or the popup's OK fills them. setGridFun and setGridType
     * read their size and so need them non-null.
     */
    private List<CourseFunction> funNameResult = null;
    private List<CourseFunction> funTypeResult = null;
    private RadioGroup sexGroup;
    private RadioButton female;
    private RadioButton male;
    private Button sexOkBtn;
    private View sexView;
    private RadioButton none;
    private PopupWindow sexWindow;
    /**
     * This is the label shown for the chosen sex; "" means nothing is chosen. initSex and the sex
     * popup's preselection both switch on it.
     */
    private String sexStr = "";
    private GridView subsGrid;
    private SubAddAdapter subAddAdapter;
    private SupportServiceResponse supportService;
    private PopupWindow subPopup;
    private MyApp app;
    /**
     * Null in add mode until the first picture arrives, and created on demand in onActivityResult.
     * checkInput rejects submit while it is null or empty.
     */
    private ArrayList<String> imageUrls;
    private List<String> typeIds;
    private List<String> funIds;
    private Course course;
    /**
     * level comes from the intent, while mSelectLevel is the level in use; wavePrice falls back to
     * level when nothing has been selected yet.
     */
    private SupportServiceResponse.Levels level;
    private SupportServiceResponse.Levels mSelectLevel;
    private boolean isEdit;
    public static final String COURSE = "course";
    public static final String LEVEL = "level";
    public static final String SUPPORTSERVICE = "supportService";
    /**
     * The level's function and genre ids as strings, filled by fillTypeAndFun and sent as-is by
     * saveCourse. They are null if no level was parsed.
     */
    String[] types;
    String[] funs;
    /**
     * mFunctions holds the entries with type 1 and mTypes those with type 2; fillTypeAndFun
     * resolves ids to names against them.
     */
    List<TypeResponse.YogaTypesEntity> mFunctions;
    List<TypeResponse.YogaTypesEntity> mTypes;
    List<String> funDescFromId;
    List<String> typeDescFromId;

    @Bind(R.id.aas_sub_name)
    public TextView mSubName;
    @Bind(R.id.aas_sub_intro)
    public EditText mSubIntro;
    @Bind(R.id.aas_fun_indic)
    public TextView mIndicFun;
    @Bind(R.id.aas_sub_fun_grid)
    public NoScrollGridView mGridFun;
    @Bind(R.id.aas_fun_sel)
    public LinearLayout mFunSel;
    @Bind(R.id.aas_type_indic)
    public TextView mIndicType;
    @Bind(R.id.aas_sub_type_grid)
    public NoScrollGridView mGridType;
    @Bind(R.id.aas_type_sel)
    public LinearLayout mTypeSel;
    @Bind(R.id.aas_sex_indic)
    public TextView mIndicSex;
    @Bind(R.id.aas_sex_result)
    public TextView mSexRes;
    @Bind(R.id.aas_sex_sel)
    public LinearLayout mSexSel;
    @Bind(R.id.aas_dis)
    public TextView mMaxPeople;
    @Bind(R.id.aas_truly_price)
    public TextView mInputTrulyPrice;
    @Bind(R.id.aas_show_price)
    public TextView mShowPrice;
    @Bind(R.id.aas_image)
    public GridView mImageGrid;
    @Bind(R.id.aas_submit)
    public Button mSubmit;
    @Bind(R.id.btn_add_price)
    public Button mAddPrice;
    @Bind(R.id.btn_minus_price)
    public Button mMinusPrice;
    @Bind(R.id.tv_waveprice)
    public TextView mWaveprice;

    /**
     * The sex code sent on submit: 20 for male, 21 for female and 0 for no limit, as set by the
     * sex popup.
     */
    private int sex = 0;

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("添加课程");
        app = MyApp.getInstance();
        manager = new DataManager();
        // Course and Levels arrive as Serializable extras. Either may be absent, and course
        // decides between edit mode and add mode.
        course = (Course) getIntent().getSerializableExtra(COURSE);
        level = (SupportServiceResponse.Levels) getIntent().getSerializableExtra(LEVEL);
        supportService = (SupportServiceResponse) getIntent().getSerializableExtra(SUPPORTSERVICE);
        // Order matters: initAdapter must come before initFunIds, whose setGridFun fills
        // funAdapter, and initType must come before fillTypeAndFun, which looks names up in
        // mFunctions and mTypes.
        initAdapter();
        initPop();
        initType();
        if (course != null) {
            isEdit = true;
            if (level != null) {
                // This also writes the raw course price, which the bracket-stripped price below
                // then overwrites.
                fillContent(level, course.getPrice());
                try {
                    mSelectLevel = level;
                    // A bad JSON id list in the level is only logged, and the rest of the prefill
                    // still runs.
                    fillTypeAndFun();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mSubName.setText(course.getTitle());
            mSubIntro.setText(course.getSynopsis());
            // The stored price may be wrapped in brackets; for example "[200]" is shown as "200".
            mInputTrulyPrice.setText(course.getPrice().replace("[", "").replace("]", ""));
            sex = course.getSex();
            sexStr = app.parseSexInt(sex);
            // The comma lists of function and genre ids become string lists, which initFunIds then
            // resolves to CourseFunction entries.
            funIds = app.parseStrToArray(course.getFunction());
            typeIds = app.parseStrToArray(course.getFaction());
            initFunIds();
            imageUrls = app.parseStrToArray(course.getPhotoAlbumImg());
            mSubmit.setText("修改");
            setTitle("修改课程");
        }
        // This runs in both modes; in add mode sexStr is still "", so the hint stays visible.
        initSex();
        setImageGrid();
    }

    /**
     * Entries whose type is neither 1 nor 2 are dropped. With no cached description both lists
     * stay empty, so fillTypeAndFun leaves the grids untouched.
     */
    private void initType() {
        TypeResponse courseDesc = MyApp.getInstance().getCourseDesc();
        mFunctions = new ArrayList<TypeResponse.YogaTypesEntity>();
        mTypes = new ArrayList<TypeResponse.YogaTypesEntity>();
        if (courseDesc != null) {
            List<TypeResponse.YogaTypesEntity> yogaTypes = courseDesc.getYogaTypes();
            for (int i = 0; i < yogaTypes.size(); i++) {
                if (1 == yogaTypes.get(i).getType()) {
                    mFunctions.add(yogaTypes.get(i));
                } else if (2 == yogaTypes.get(i).getType()) {
                    mTypes.add(yogaTypes.get(i));
                }
            }
        }
    }


    private void fillContent(SupportServiceResponse.Levels level, String releasePrice) {
        // A capacity of 1 or less shows as "1" (0 also gives "1"); larger values get a ≤ prefix,
        // so 6 gives "≤6".
        mMaxPeople.setText(level.getMaxPeople() <= 1 ? "1" : "≤" + level.getMaxPeople());
        mShowPrice.setText("￥" + level.getServiceLevelPrice());
        mWaveprice.setText(level.getWavePrice() + "元");
        mInputTrulyPrice.setText(releasePrice);
    }

    /**
     * Each non-empty id is resolved through manager.match, except the function id 12, which its
     * table lacks and getYunchan gives. Integer.valueOf throws
     * NumberFormatException on a non-numeric id. funIds and typeIds must be non-null.
     */
    public void initFunIds() {
        funNameResult = new ArrayList<CourseFunction>();
        for (int i = 0; i < funIds.size(); i++) {
            String s = funIds.get(i);
            if (!TextUtils.isEmpty(s)) {
                funNameResult.add("12".equals(s) ? manager.getYunchan() : manager.match(Integer.valueOf(s)));
            }
        }
        // funNameResult must be built before setGridFun, which reads its size.
        setGridFun();
        funTypeResult = new ArrayList<CourseFunction>();
        for (int i = 0; i < typeIds.size(); i++) {
            String s = typeIds.get(i);
            if (!TextUtils.isEmpty(s)) {
                funTypeResult.add(manager.match(Integer.valueOf(s)));
            }
        }
        setGridType();
    }

    /**
     * With no label set, this changes nothing and leaves the layout's default visibility.
     */
    private void initSex() {
        if (!"".equals(sexStr)) {
            mSexRes.setVisibility(View.VISIBLE);
            mIndicSex.setVisibility(View.GONE);
            mSexRes.setText(sexStr);
        }
    }

    private void initAdapter() {
        funAdapter = new SubCheckAdapter(this, true);
        mGridFun.setAdapter(funAdapter);
        typeAdapter = new SubCheckAdapter(this, true);
        mGridType.setAdapter(typeAdapter);

        imageAdapter = new SubAddImageAdapter(this, new SubAddImageAdapter.OnSubImageOpListener() {
            @Override
            public void icon(int position) {
            }

            @Override
            public void delete(int position) {
                // The picture is removed by its grid position, and the adapter is given the list
                // again so the grid redraws.
                imageUrls.remove(position);
                imageAdapter.setList(imageUrls);
            }

            @Override
            public void add(View view) {
                long currentClick = System.currentTimeMillis();
                // Taps within 1000 ms of the last accepted one are ignored. lastClick starts at 0,
                // so the first tap always gets through.
                if (currentClick - lastClick > 1000) {
                    lastClick = currentClick;
                    // The chosen picture comes back through onActivityResult under REQUESTPIN.
                    UploadPicActivity.startForResult(SubAddActivity.this, REQUESTPIN);
                }
            }
        });
        mImageGrid.setAdapter(imageAdapter);
    }

    private void initPop() {
        popView = LayoutInflater.from(this).inflate(R.layout.layout_pop_add_sub, null, false);
        grid = (GridView) popView.findViewById(R.id.laps_grid);
        okBtn = (Button) popView.findViewById(R.id.laps_trans);
        // The popup fills the screen and is not focusable; it is shown later by pop.
        window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_sub;
    }

    @OnClick(R.id.aas_fun_sel)
    public void fun(View v) {
    }

    @OnClick(R.id.btn_add_price)
    public void addPrice(View v) {
        // Each tap asks for +10. wavePrice applies it only if the result stays inside the level's
        // range.
        wavePrice(10);
    }

    /**
     * Steps the entered price by `wave`, but only while it stays within wavePrice of the level
     * price. For example, with level price 200, wave price 30 and input 220, +10 gives 230 (|30| ≤
     * 30, kept), and the next +10 would give 240, which is refused, so the text stays 230.
     */
    private void wavePrice(int wave) {
        int wavePrice;
        int levelPrice;
        if (level != null || mSelectLevel != null) {
            // If no level was selected from the popup, the intent's level is taken and kept as the
            // selection.
            mSelectLevel = mSelectLevel == null ? level : mSelectLevel;
            wavePrice = mSelectLevel.getWavePrice();
            levelPrice = mSelectLevel.getServiceLevelPrice();
            String input = StringUtil.getInput(mInputTrulyPrice);
            // Integer.parseInt throws NumberFormatException if the price field holds text that is
            // not an integer.
            int price = Integer.parseInt(input);
            price = price + wave;
            if (Math.abs(price - levelPrice) <= wavePrice) {
                mInputTrulyPrice.setText(price + "");
            }
        }
    }

    @OnClick(R.id.btn_minus_price)
    public void minusPrice(View v) {
        wavePrice(-10);
    }

    /**
     * Only in add mode: the name opens the level picker. It collects the distinct service ids of
     * the existing courses and passes them to the picker's adapter.
     */
    @OnClick(R.id.aas_sub_name)
    public void addSub(View v) {
        if (!isEdit) {
            // The cached course list must be non-null, since its size() is read at once.
            List<Course> coursesList = MyApp.getInstance().getCoursesList();
            List<Integer> containsSub = new ArrayList<>();
            for (int i = 0; i < coursesList.size(); i++) {
                int serviceId = coursesList.get(i).getServiceId();
                if (!containsSub.contains(serviceId))
                    containsSub.add(serviceId);
            }
            showAddSubPopup(containsSub);
        }
    }

    /**
     * A new popup view and adapter are built on each tap. The levels come from the intent's
     * supportService when present.
     */
    private void showAddSubPopup(List<Integer> list) {
        View subPopupView = LayoutInflater.from(this).inflate(R.layout.layout_addsub, null, false);
        subsGrid = (GridView) subPopupView.findViewById(R.id.gv_subs);
        subAddAdapter = new SubAddAdapter(this, list);
        if (supportService != null)
            subAddAdapter.setList(supportService.getLevels());
        subsGrid.setAdapter(subAddAdapter);
        Button confirm = (Button) subPopupView.findViewById(R.id.btn_sub_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subAddAdapter.getSelect();
                // fillSub must run first, because it sets mSelectLevel, which fillTypeAndFun
                // reads.
                fillSub();
                try {
                    fillTypeAndFun();
                } catch (JSONException e) {
                    e.printStackTrace();
                    subPopup.dismiss();
                }
                subPopup.dismiss();
            }
        });
        // This popup is focusable and takes only the height of its content at the bottom of the
        // screen.
        subPopup = new PopupWindow(subPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        subPopup.setAnimationStyle(R.style.popwin_anim_style);
        subPopup.setBackgroundDrawable(new ColorDrawable(0));
        subPopup.setOutsideTouchable(false);
        // The window is dimmed to 0.8 while the popup is open, and the dismiss listener below
        // restores it to 1.0.
        backgroundAlpha(0.8f);
        subPopup.showAtLocation((View) findViewById(R.id.aas_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        subPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Does nothing without a selected level. Otherwise it parses the level's JSON id arrays twice:
     * into funs and types for submit, and into names for the grids. Text that is not a JSON array
     * throws JSONException.
     */
    private void fillTypeAndFun() throws JSONException {
        if (mSelectLevel != null) {
            String funYogaTypes = mSelectLevel.getFunYogaTypes();
            String genreYogaTypes = mSelectLevel.getGenreYogaTypes();
            funs = parseString2Array(funYogaTypes);
            types = parseString2Array(genreYogaTypes);
            MyLog.e("==fillTypeAndFun======" + funs.length + "====" + types.length);
            if (mFunctions != null && mFunctions.size() > 0) {
                funDescFromId = getFunDescFromId(funYogaTypes);
                // A display-only FunAdapter replaces the check adapter on the grid and shows the
                // resolved names.
                FunAdapter funAdapter = new FunAdapter(this);
                mGridFun.setAdapter(funAdapter);
                mIndicFun.setVisibility(View.GONE);
                mGridFun.setVisibility(View.VISIBLE);
                funAdapter.setList(funDescFromId);
            }
            if (mTypes != null && mTypes.size() > 0) {
                typeDescFromId = getTypeDescFromId(genreYogaTypes);
                FunAdapter funAdapter = new FunAdapter(this);
                mGridType.setVisibility(View.VISIBLE);
                mIndicType.setVisibility(View.GONE);
                mGridType.setAdapter(funAdapter);
                funAdapter.setList(typeDescFromId);
            }
        }
    }

    /**
     * Maps each id in the JSON array to the name of the function with that id, keeping the array's
     * order. Ids with no match are skipped, and a repeated id gives its name twice. optInt yields
     * 0 for an entry that is not a number. For example, "[3,5]" where only id 3 is known gives one
     * name.
     */
    private List<String> getFunDescFromId(String funYogaTypes) throws JSONException {
        List<String> funs = new ArrayList<>();
        JSONArray funArray = new JSONArray(funYogaTypes);
        for (int i = 0; i < funArray.length(); i++) {
            int id = funArray.optInt(i);
            for (int j = 0; j < mFunctions.size(); j++) {
                if (id == mFunctions.get(j).getId()) {
                    funs.add(mFunctions.get(j).getName());
                }
            }
        }
        return funs;
    }

    /**
     * Does the same as getFunDescFromId, but looks up genre ids in mTypes.
     */
    private List<String> getTypeDescFromId(String genreYogaTypes) throws JSONException {
        List<String> types = new ArrayList<>();
        JSONArray funArray = new JSONArray(genreYogaTypes);
        for (int i = 0; i < funArray.length(); i++) {
            int id = funArray.optInt(i);
            for (int j = 0; j < mTypes.size(); j++) {
                if (id == mTypes.get(j).getId()) {
                    types.add(mTypes.get(j).getName());
                }
            }
        }
        return types;
    }

    /**
     * If no level is selected, the fields keep their current values.
     */
    private void fillSub() {
        if (subAddAdapter != null) {
            mSelectLevel = subAddAdapter.getSelect();
            if (mSelectLevel != null) {
                mSubName.setText(mSelectLevel.getServiceName());
                // Picking a level resets the entered price to the level price, so later ± steps
                // start from there.
                mInputTrulyPrice.setText(mSelectLevel.getServiceLevelPrice() + "");
                mShowPrice.setText("￥" + mSelectLevel.getServiceLevelPrice());
                mWaveprice.setText(mSelectLevel.getWavePrice()+"元");
                // Unlike fillContent, capacities of 1 or less are shown as the number itself: 0
                // gives "0", 1 gives "1" and 8 gives "≤8".
                mMaxPeople.setText(mSelectLevel.getMaxPeople() <= 1 ? mSelectLevel.getMaxPeople() + "" : "≤" + mSelectLevel.getMaxPeople());
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.aas_type_sel)
    public void type(View v) {
    }

    /**
     * Builds a new full-screen radio popup on each tap and preselects the button that matches the
     * current label. Any other label leaves every button unchecked.
     */
    @OnClick(R.id.aas_sex_sel)
    public void sex(View v) {
        sexView = LayoutInflater.from(this).inflate(R.layout.layout_sex_pop, null, false);
        sexGroup = (RadioGroup) sexView.findViewById(R.id.lsp_group);
        sexOkBtn = (Button) sexView.findViewById(R.id.lsp_trans);
        none = (RadioButton) sexView.findViewById(R.id.lsp_none);
        female = (RadioButton) sexView.findViewById(R.id.lsp_female);
        male = (RadioButton) sexView.findViewById(R.id.lsp_male);
        sexWindow = new PopupWindow(sexView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        sexWindow.showAtLocation((View) findViewById(R.id.aas_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        switch (sexStr) {
            case "":
                break;
            case "不限":
                none.setChecked(true);
                none.setTextColor(getResources().getColor(R.color.white));
                break;
            case "女":
                female.setChecked(true);
                female.setTextColor(getResources().getColor(R.color.white));
                break;
            case "男":
                male.setChecked(true);
                male.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        // sexStr and sex change as soon as a button is checked, and OK only updates what the
        // screen shows.
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                changeTabColor();
                switch (checkedId) {
                    case R.id.lsp_male:
                        sexStr = "男";
                        sex = 20;
                        break;
                    case R.id.lsp_female:
                        sexStr = "女";
                        sex = 21;
                        break;
                    case R.id.lsp_none:
                        sexStr = "不限";
                        sex = 0;
                        break;
                    // The default branch clears the label but leaves the sex code as it was.
                    default:
                        sexStr = "";
                        break;
                }
            }

            // The checked button gets white text and all the others grey, so only one button is
            // highlighted.
            private void changeTabColor() {
                for (int i = 0; i < sexGroup.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) sexGroup.getChildAt(i);
                    if (rb.getId() == sexGroup.getCheckedRadioButtonId()) {
                        rb.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        rb.setTextColor(getResources().getColor(R.color.grey_21));
                    }
                }
            }
        });
        sexOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexWindow.dismiss();
                // The result is shown only when a label is set and a button is checked; otherwise
                // the hint comes back.
                if (!"".equals(sexStr) && sexGroup.getCheckedRadioButtonId() != -1) {
                    mSexRes.setVisibility(View.VISIBLE);
                    mIndicSex.setVisibility(View.GONE);
                    mSexRes.setText(sexStr);
                } else {
                    mIndicSex.setVisibility(View.VISIBLE);
                    mSexRes.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Tells pop whether it is editing the function selection or the genre selection.
     */
    public enum PopStyle {FUN, TYPE}

    /**
     * Each call puts a new adapter in the shared popup, preselects the earlier result for the
     * current tag, and replaces the OK listener. OK copies the checked items into the matching
     * result list and redraws that grid.
     */
    public void pop(List<CourseFunction> data) {
        adapter = new SubCheckAdapter(this, false);
        grid.setAdapter(adapter);
        switch (tag) {
            case FUN:
                if (funNameResult != null)
                    adapter.setSelectedFun(funNameResult);
                break;
            case TYPE:
                if (funTypeResult != null)
                    adapter.setSelectedFun(funTypeResult);
                break;
        }
        adapter.setList(data);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tag) {
                    case FUN:
                        funNameResult = adapter.getCheckedItems();
                        setGridFun();
                        break;
                    case TYPE:
                        funTypeResult = adapter.getCheckedItems();
                        setGridType();
                        break;
                }
                window.dismiss();
            }
        });
        window.showAtLocation((View) findViewById(R.id.aas_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * An empty list hides the grid and shows the hint; otherwise the check adapter gets the list
     * and the grid is shown.
     */
    private void setGridType() {
        if (funTypeResult.size() == 0) {
            mGridType.setVisibility(View.GONE);
            mIndicType.setVisibility(View.VISIBLE);
        } else {
            typeAdapter.setList(funTypeResult);
            mIndicType.setVisibility(View.GONE);
            mGridType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as setGridType, but for the function list and its hint.
     */
    private void setGridFun() {
        if (funNameResult.size() == 0) {
            mGridFun.setVisibility(View.GONE);
            mIndicFun.setVisibility(View.VISIBLE);
        } else {
            funAdapter.setList(funNameResult);
            mIndicFun.setVisibility(View.GONE);
            mGridFun.setVisibility(View.VISIBLE);
        }
    }

    private void setImageGrid() {
        imageAdapter.setList(imageUrls);
    }

    /**
     * Edit mode sends the course's ids, filled by initFunIds, together with its own service and
     * level. Add mode needs a level from the popup and sends funs and types. With neither, a tap
     * does nothing.
     */
    @OnClick(R.id.aas_submit)
    public void submit(View v) {
        if (checkInput()) {
            if (course != null) {
                // Edit mode sends the ids from funNameResult and funTypeResult, and passes the
                // course title in both name slots after the service and level ids.
                RequestUtil.mergeCourse(course.getId(),transToArray(imageUrls), StringUtil.getInput(mInputTrulyPrice),
                        tranListIDToArray(funNameResult), tranListIDToArray(funTypeResult), StringUtil.getInput(mSubName),
                        StringUtil.getInput(mSubIntro), sex, course.getServiceId(),
                        course.getLevelId(), course.getTitle(), course.getTitle(), this, getLoadingView());

            } else if (mSelectLevel != null)
                RequestUtil.saveCourse(transToArray(imageUrls), StringUtil.getInput(mInputTrulyPrice),
                        funs, types, StringUtil.getInput(mSubName),
                        StringUtil.getInput(mSubIntro), sex, mSelectLevel.getServiceId(),
                        mSelectLevel.getLevelId(), mSelectLevel.getServiceName(),
                        mSelectLevel.getLevelName(), mSelectLevel.getId(), this, getLoadingView());
        } else {
            MyToast.showBottom("填写课程资料不完整");
        }
    }

    /**
     * 转化list到string array
     */
    private String[] tranListIDToArray(List<CourseFunction> list) {
        String[] results = null;
        if (list != null) {
            results = new String[list.size()];
            for (int i = 0; i < results.length; i++) {
                CourseFunction courseFunction = list.get(i);
                // A null entry leaves its slot null, and a null list returns null. For example,
                // [item with id 3, null] gives {"3", null}.
                if (courseFunction != null) {
                    results[i] = courseFunction.getId() + "";
                }
            }
        }
        return results;
    }

    /**
     * Requires a trimmed non-empty name, an intro that passes StringUtil.isNull, and at least one
     * picture. The price is not checked here.
     */
    private boolean checkInput() {
        boolean res = false;
        if (!StringUtil.isNull(mSubName.getText().toString().trim()) && !StringUtil.isNull(mSubIntro) &&
                imageUrls != null && imageUrls.size() != 0)
            res = true;
        return res;
    }

    /**
     * Turns a JSON integer array into strings; for example "[4,7]" gives {"4","7"} and "[]" gives
     * an empty array. An entry getInt cannot read as an int throws JSONException.
     */
    private String[] parseString2Array(String target) throws JSONException {
        String[] tempArray;
        JSONArray results = new JSONArray(target);
        if (results != null && results.length() > 0) {
            tempArray = new String[results.length()];
            for (int i = 0; i < results.length(); i++) {
                tempArray[i] = results.getInt(i) + "";
            }
        } else {
            tempArray = new String[0];
        }
        return tempArray;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Only a successful REQUESTPIN result is handled. data must then be non-null, because
            // its "iconUrl" extra is read.
            switch (requestCode) {
                case REQUESTPIN : {
                    String backImageUrl = data.getStringExtra("iconUrl");
                    // The upload starts before the path is recorded; its reply comes later through
                    // onResponse.
                    RequestUtil.uploadProfileIcon(backImageUrl, this, getLoadingView());
                    if (imageUrls == null) {
                        imageUrls = new ArrayList<String>();
                    }
                    // The local path is shown at once and kept, so the upload reply can replace it
                    // with the server URL. Only the latest path is kept.
                    uploadingPath = backImageUrl;
                    imageUrls.add(backImageUrl);
                    setImageGrid();
                    break;
                }
            }
        }

    }

    /**
     * A null list gives null; otherwise the entries are copied in order into a new array.
     */
    public String[] transToArray(List<String> results) {
        String[] arrays = null;
        if (results == null)
            return null;
        arrays = new String[results.size()];
        for (int i = 0; i < arrays.length; i++) {
            arrays[i] = results.get(i);
        }
        return arrays;
    }

    private String uploadingPath;

    @Override
    public void onResponse(Object response) {
        // A null reply, and any type other than the two below, is ignored.
        if (response != null) {
            if (response instanceof MergeCourseResponse) {
                // A successful merge returns RESULT_OK to the caller and closes the screen.
                setResult(RESULT_OK);
                finish();
            } else if (response instanceof UploadIconResponse) {
                // The picture may have moved or been deleted meanwhile, so it is found by its path.
                int position = imageUrls.indexOf(uploadingPath);
                // If the path is gone (indexOf gives -1), the list is left as is. With duplicate
                // paths only the first is replaced.
                if (position >= 0) {
                    imageUrls.remove(position);
                    imageUrls.add(position, ((UploadIconResponse) response).getUrl());
                }
                setImageGrid();
            }
        }
    }

    /**
     * No extras are set, so the screen opens in add mode with no levels for the picker.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SubAddActivity.class);
        context.startActivity(intent);
    }

    long lastClick = 0;

    /**
     * Both overloads record the request code in the static mRequestType. A null course opens add
     * mode; this one supplies the levels for the picker.
     */
    public static void startForResult(Activity activity, Course course, int requestCode, SupportServiceResponse support) {
        mRequestType = requestCode;
        Intent intent = new Intent(activity, SubAddActivity.class);
        intent.putExtra(COURSE, course);
        intent.putExtra(SUPPORTSERVICE, support);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This overload passes a single level instead, which fillContent and fillTypeAndFun use when a
     * course is also given.
     */
    public static void startForResult(Activity activity, Course course, int requestCode, SupportServiceResponse.Levels level) {
        mRequestType = requestCode;
        Intent intent = new Intent(activity, SubAddActivity.class);
        intent.putExtra(COURSE, course);
        intent.putExtra(LEVEL, level);
        activity.startActivityForResult(intent, requestCode);
    }

}
