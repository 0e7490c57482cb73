package com.jalnoria.propertyproject.widge;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;

/**
 * A search box: a text field (R.id.search_view_et) with a search button (R.id.search_view_btn),
 * and under it a hint list (R.id.search_view_hint_rv, e.g. popular keywords) and an auto-complete
 * list (R.id.search_view_complete_rv) whose adapters the screen supplies. While the field is empty
 * and focused the hint list shows; typing shows the auto-complete list and asks the listener to
 * refresh it for the text. The button or the keyboard's search action hides both lists and asks
 * the listener to search. A list whose adapter is null stays hidden.
 */
public class SearchView extends LinearLayout {
    private final EditText inputEt;
    private final RecyclerView hintRv;
    private final RecyclerView autoCompleteRv;
    private SearchViewListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true);
        inputEt = findViewById(R.id.search_view_et);
        hintRv = findViewById(R.id.search_view_hint_rv);
        autoCompleteRv = findViewById(R.id.search_view_complete_rv);
        hintRv.setLayoutManager(new LinearLayoutManager(context));
        autoCompleteRv.setLayoutManager(new LinearLayoutManager(context));

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.isEmpty()) {
                    showList(inputEt.hasFocus() ? hintRv : null);
                } else {
                    showList(autoCompleteRv);
                    if (listener != null) {
                        listener.onRefreshAutoComplete(text);
                    }
                }
            }
        });
        inputEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && inputEt.getText().length() == 0) {
                    showList(hintRv);
                }
            }
        });
        inputEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(inputEt.getText().length() == 0 ? hintRv : autoCompleteRv);
            }
        });
        inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enterKey) {
                    // An Enter key comes as a down and an up event; search once, on the down.
                    if (!enterKey || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.search_view_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    /** The list shown while the field is empty; null shows none. */
    public void setTipsHintAdapter(RecyclerView.Adapter<?> adapter) {
        hintRv.setAdapter(adapter);
        if (adapter == null) {
            hintRv.setVisibility(GONE);
        }
    }

    /** The list shown while typing, refreshed through onRefreshAutoComplete; null shows none. */
    public void setAutoCompleteAdapter(RecyclerView.Adapter<?> adapter) {
        autoCompleteRv.setAdapter(adapter);
        if (adapter == null) {
            autoCompleteRv.setVisibility(GONE);
        }
    }

    /** Shows list if it has an adapter and hides the other one; null hides both. */
    private void showList(RecyclerView list) {
        hintRv.setVisibility(list == hintRv && hintRv.getAdapter() != null ? VISIBLE : GONE);
        autoCompleteRv.setVisibility(list == autoCompleteRv && autoCompleteRv.getAdapter() != null ? VISIBLE : GONE);
    }

    private void search() {
        showList(null);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputEt.getWindowToken(), 0);
        }
        if (listener != null) {
            listener.onSearch(inputEt.getText().toString());
        }
    }

    /** What the screen does with the text. */
    public interface SearchViewListener {
        /** The text changed to a non-empty text: update the auto-complete list's data for it. */
        void onRefreshAutoComplete(String text);

        /** The user asked to search for text (may be empty). */
        void onSearch(String text);
    }
}
