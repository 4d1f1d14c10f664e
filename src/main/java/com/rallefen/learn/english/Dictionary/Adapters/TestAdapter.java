/*
 * Binds a list of title-and-colour entries to card rows in a RecyclerView. Holders are created
 * from rowlayoutsent and keep the card and title views, so binding only sets text, colour and a
 * click listener. Every card opens the same quiz screen whatever its position.
 */
package com.rallefen.learn.english.Dictionary.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallefen.learn.english.Dictionary.Activities.VocabularyTestActivity;
import com.rallefen.learn.english.Dictionary.Model.DataProvider;
import com.rallefen.learn.english.R;

import java.util.List;

/**
 * Shows each test as a card with its title on its colour; a tap opens the vocabulary quiz.
 */
public class TestAdapter extends RecyclerView.Adapter<TestAdapter.TestViewHolder> {

    private final Context mContext;
    private final List<DataProvider> mTestList;

    public TestAdapter(Context context, List<DataProvider> testList) {
        mContext = context;
        mTestList = testList;
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new TestViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rowlayoutsent, parent, false));
    }

    @Override
    public void onBindViewHolder(TestViewHolder holder, int position) {
        DataProvider test = mTestList.get(position);
        holder.title.setText(test.getTitle());
        // parseColor throws IllegalArgumentException on a string it cannot read, so each entry's
        // colour must be like "#RRGGBB".
        holder.card.setCardBackgroundColor(Color.parseColor(test.getColor()));
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor's context both inflates the rows and starts the quiz.
                mContext.startActivity(new Intent(mContext, VocabularyTestActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTestList.size();
    }

    /**
     * Looks the two views up once per inflated row so later binds skip findViewById.
     */
    static class TestViewHolder extends RecyclerView.ViewHolder {
        final CardView card;
        final TextView title;

        TestViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cv_main);
            title = itemView.findViewById(R.id.setbuttonlist);
        }
    }
}
