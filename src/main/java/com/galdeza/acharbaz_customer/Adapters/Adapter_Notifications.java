/*
 * Lists notifications as rows showing title, body and date, with a background colour that marks
 * read and unread items. Tapping a row reads the item again at click time. Only question items
 * call ActionOnClick.gotoSupportAnswerIntent with the row position; taps on other rows do nothing.
 * The list and callback passed to the constructor are held by reference and used on every bind and
 * click.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Notification.NotificationBar;
import com.galdeza.acharbaz_customer.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class Adapter_Notifications extends RecyclerView.Adapter<Adapter_Notifications.ViewHolder> {

    private ArrayList<NotificationBar> arrayList = new ArrayList<>();
    public ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;
    ActionOnClick actionOnClick;
    ImageLoadingListener animateFirstListener;
    DisplayImageOptions options;

    /**
     * The callback is only called for question rows, but it must be non-null by the time one of
     * them is tapped.
     */
    public Adapter_Notifications(Context context, ArrayList<NotificationBar> arrayList, ActionOnClick actionOnClick) {
        this.arrayList = arrayList;
        this.context = context;
        this.actionOnClick = actionOnClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_notifications_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.TextView_title.setText(arrayList.get(position).getTitle());
        holder.TextView_body.setText(arrayList.get(position).getBody());
        holder.TextView_date.setText(arrayList.get(position).getDate());
        // Unread items get the n_abi_roshan colour and read items get n_sefid. Both branches set a
        // colour, so a reused holder never keeps the background of the item it showed before.
        if (!arrayList.get(position).isRead()) {
            holder.LinearLayout_bodyBack.setBackgroundColor(context.getResources().getColor(R.color.n_abi_roshan));
        } else {
            holder.LinearLayout_bodyBack.setBackgroundColor(context.getResources().getColor(R.color.n_sefid));
        }

        // The listener keeps the position from bind time. It checks isQuestion() on whatever item
        // sits at that index when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrayList.get(position).isQuestion()) {
                    actionOnClick.gotoSupportAnswerIntent(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_title;
        private TextView TextView_body;
        private TextView TextView_date;
        private LinearLayout LinearLayout_bodyBack;


        public ViewHolder(View itemView) {
            super(itemView);


            TextView_title = itemView.findViewById(R.id.TextView_title);
            TextView_body = itemView.findViewById(R.id.TextView_body);
            TextView_date = itemView.findViewById(R.id.TextView_date);

            LinearLayout_bodyBack = itemView.findViewById(R.id.LinearLayout_bodyBack);

        }
    }


    /**
     * The host gets the position within the list it passed in and looks up the notification there.
     */
    public interface ActionOnClick {
        void gotoSupportAnswerIntent(int position);
    }

}
