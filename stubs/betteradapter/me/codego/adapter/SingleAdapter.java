/*
 * Stand-in for BetterAdapter's SingleAdapter (mengxn/BetterAdapter is not served), written from the app's
 * calls: a RecyclerView adapter of one item layout; bind is called with the ViewHolder of each row, whose
 * data is that row's item.
 */
package me.codego.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SingleAdapter<T> extends RecyclerView.Adapter<SingleAdapter.ViewHolder<T>> {
    private final int layoutId;
    private final Function1<? super ViewHolder<T>, Unit> bind;
    private final List<T> data = new ArrayList<>();

    public SingleAdapter(@LayoutRes int layoutId, Function1<? super ViewHolder<T>, Unit> bind) {
        this.layoutId = layoutId;
        this.bind = bind;
    }

    public List<T> getData() {
        return data;
    }

    /** Shows the items of list (a copy, so list may be this adapter's own data). */
    public void setData(List<T> list) {
        List<T> items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void append(List<T> list) {
        if (list == null || list.isEmpty()) return;
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void replace(int position, T item) {
        if (position < 0 || position >= data.size()) return;
        data.set(position, item);
        notifyItemChanged(position);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void removeAll() {
        clear();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        holder.data = data.get(position);
        bind.invoke(holder);
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        private T data;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public T getData() {
            return data;
        }

        public <V extends View> V getView(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }
}
