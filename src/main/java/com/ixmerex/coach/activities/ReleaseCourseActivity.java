/*
 * Shows a list of Arrangement items that another screen passed in through the launching intent.
 * start puts a copy of the list into the intent, afterInject reads it back, and the list goes to a
 * ReleaseCourseAdapter set on the ListView.
 */
package com.ixmerex.coach.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.ixmerex.coach.R;
import com.ixmerex.coach.adapters.ReleaseCourseAdapter;
import com.ixmerex.coach.model.Arrangement;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCourseActivity extends TitleBarActivity {

    private List<Arrangement> arrangements;
    private ReleaseCourseAdapter adapter;
    @Bind(R.id.arc_list)
    public ListView mReleaseCourseList;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_release_course;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("时间管理");
        // Reads the extra that start stored under "arrangements"; the cast is unchecked, and the
        // key must match the one used in start.
        arrangements = (List<Arrangement>) getIntent().getSerializableExtra("arrangements");
        adapter = new ReleaseCourseAdapter(this);
        mReleaseCourseList.setAdapter(adapter);
        adapter.setArrangements(arrangements);
    }

    /**
     * The list is copied into an ArrayList because putExtra needs a Serializable value, and a
     * plain List reference does not guarantee one.
     */
    public static void start(Context context, List<Arrangement> arrangements) {
        Intent intent = new Intent(context, ReleaseCourseActivity.class);
        intent.putExtra("arrangements", new ArrayList<>(arrangements));
        context.startActivity(intent);
    }
}
