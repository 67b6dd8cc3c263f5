/*
 * Lists the user's support questions, one row per AnswerSupportItem, showing ticket number,
 * department, time, question, an answered-or-waiting label and the answer text. Tapping a row
 * first reports its position through ActionOnClick.seenAnswer. Then, only when the item has a
 * non-empty answer, the tap switches the row between a collapsed form (answer hidden, question cut
 * to one line) and an expanded form (answer shown, question up to 50 lines). The expanded or
 * collapsed state lives only in the row's views, not in the data, so it belongs to the holder.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.AnswerSupportItem;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_my_answer extends RecyclerView.Adapter<Adapter_my_answer.ViewHolder> {

    ArrayList<AnswerSupportItem> arrayList = new ArrayList<>();
    Activity activity;
    ActionOnClick actionOnClick;

    public interface ActionOnClick {
        void seenAnswer(int pos);
    }

    public Adapter_my_answer(Activity activity, ArrayList<AnswerSupportItem> arrayList, ActionOnClick actionOnClick) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.actionOnClick = actionOnClick;
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView pools holders by view
     * type, so a recycled holder is only rebound to the same position, and each row's expanded or
     * collapsed views stay with that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_my_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The ticket line is only written when the number is non-null and non-empty; otherwise the
        // TextView keeps whatever text it already had.
        if (arrayList.get(position).getTicketNumber() != null && !arrayList.get(position).getTicketNumber().equals("")) {
            viewHolder.TextView_ticketNumber.setText(activity.getString(R.string.tiketNumber) + ":  " + arrayList.get(position).getTicketNumber());
        }
        viewHolder.TextView_department.setText(activity.getString(R.string.unitDepartment) + " " + arrayList.get(position).getDepartment());
        viewHolder.TextView_date.setText(arrayList.get(position).getTime());
        viewHolder.TextView_question.setText(arrayList.get(position).getQuestion());
        // An answer that is null or "" counts as unanswered and shows the waiting label; any other
        // text shows the view-answer label.
        if (arrayList.get(position).getAnswer() != null && !arrayList.get(position).getAnswer().equals("")) {
            viewHolder.TextView_isAnswer.setText(activity.getString(R.string.viewAnsver));
        } else {
            viewHolder.TextView_isAnswer.setText(activity.getString(R.string.waitingForAnswer));
        }
        viewHolder.TextView_answer.setText(activity.getString(R.string.answerSupport) + ":  " + arrayList.get(position).getAnswer());
        GlobalValue.setAnimate_RecycleListView(activity, viewHolder.itemView);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is told of the tap before any toggle, and for every row, answered or
                // not.
                actionOnClick.seenAnswer(position);
                if (arrayList.get(position).getAnswer() != null && arrayList.get(position).getAnswer().length() > 0) {
                    // The answer view's current visibility is the only record of which form the
                    // row is in, so it decides the direction of the toggle.
                    if (viewHolder.TextView_answer.getVisibility() == View.VISIBLE) {
                        viewHolder.TextView_answer.setVisibility(View.GONE);
                        viewHolder.LinearLayout_viewAnswer.setVisibility(View.VISIBLE);
                        viewHolder.TextView_question.setEllipsize(TextUtils.TruncateAt.END);
                        viewHolder.TextView_question.setMaxLines(1);
                    } else {
                        viewHolder.TextView_answer.setVisibility(View.VISIBLE);
                        viewHolder.LinearLayout_viewAnswer.setVisibility(View.GONE);
                        // Clearing the ellipsis and raising the line limit lets the full question
                        // wrap while the answer is shown.
                        viewHolder.TextView_question.setEllipsize(null);
                        viewHolder.TextView_question.setMaxLines(50);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_date;
        private TextView TextView_question;
        private TextView TextView_answer;
        private TextView TextView_ticketNumber;
        private TextView TextView_department;
        private TextView TextView_isAnswer;
        private LinearLayout LinearLayout_viewAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            TextView_date = itemView.findViewById(R.id.TextView_date);
            TextView_question = itemView.findViewById(R.id.TextView_question);
            TextView_answer = itemView.findViewById(R.id.TextView_answer);
            TextView_ticketNumber = itemView.findViewById(R.id.TextView_ticketNumber);
            TextView_department = itemView.findViewById(R.id.TextView_department);
            TextView_isAnswer = itemView.findViewById(R.id.TextView_isAnswer);
            LinearLayout_viewAnswer = itemView.findViewById(R.id.LinearLayout_viewAnswer);
        }
    }
}
