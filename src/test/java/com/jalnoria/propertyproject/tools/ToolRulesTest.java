package com.jalnoria.propertyproject.tools;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.ResidentsQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The rules the tool jobs rest on: search hints, completion and filtering. */
@RunWith(RobolectricTestRunner.class)
public class ToolRulesTest {

    @Test
    public void searchHintsAutoCompleteCapAndResults() {
        ResidentsQueryActivity a = TestApp.start(ResidentsQueryActivity.class, null);
        RecyclerView hints = a.findViewById(R.id.search_view_hint_rv);
        RecyclerView complete = a.findViewById(R.id.search_view_complete_rv);
        a.findViewById(R.id.search_view_et).requestFocus();
        assertEquals(List.of("王1", "王2", "王3", "王4"), ToolJobsTest.rows(hints));
        TestApp.type(a, R.id.search_view_et, "王");
        assertEquals(List.of("王超0", "王超1", "王超2", "王超3"), ToolJobsTest.rows(complete));
        TestApp.type(a, R.id.search_view_et, "超7");
        assertEquals(List.of("王超7"), ToolJobsTest.rows(complete));
        RecyclerView list = a.findViewById(R.id.activity_residents_query_list);
        assertEquals(10, ToolJobsTest.search(a, "王", list).size());
        assertEquals(10, ToolJobsTest.search(a, " ", list).size());
        assertEquals(List.of("王超1"), ToolJobsTest.search(a, " 超1 ", list));
    }
}
