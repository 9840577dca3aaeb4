/*
 * Shows a list of CategoriesModel entries as item_category grid cells and turns a tap on a cell
 * into a screen change. onCreateViewHolder inflates a cell, ViewHolder looks up its picture and
 * two text views once, and onBindViewHolder fills them from the entry at the position and routes
 * clicks to open. open is the one step subclasses replace, and the base version requires the
 * context to be a CategoriesActivity.
 */
package com.gartaza.frenchforkids.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaza.frenchforkids.Model.CategoriesModel;
import com.gartaza.frenchforkids.R;
import com.gartaza.frenchforkids.View.CategoriesActivity;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    /**
     * Package-private so a subclass in this package can cast it to its own activity in open.
     */
    final Context context;
    private final List<CategoriesModel> list;

    public CategoriesAdapter(Context context, List<CategoriesModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CategoriesModel model = list.get(position);
        holder.img.setImageResource(model.getImage());
        holder.txtName.setText(model.getName());
        holder.txtTranslate.setText(model.getTranslate());
        // Set on every bind because holders are recycled, so the listener must capture this
        // position's model and not a previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(model);
            }
        });
    }

    // Opening the category's screen
    void open(CategoriesModel model) {
        ((CategoriesActivity) context).intentToBridgeActivity(model.getName(), model.getImage());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView txtName, txtTranslate;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            txtName = itemView.findViewById(R.id.txtName);
            txtTranslate = itemView.findViewById(R.id.txtTranslate);
        }
    }
}
