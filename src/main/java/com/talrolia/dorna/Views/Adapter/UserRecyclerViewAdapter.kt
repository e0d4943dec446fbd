/*
 * Shows an array of UserData records in a RecyclerView, one inflated item_user row per entry, and
 * passes clicks on a row's tagged view to an optional ItemClickListener. onCreateViewHolder gives
 * the adapter itself to each ItemUserViewHolder as its click handler. onBindViewHolder stores the
 * row's UserData in the remove button's tag, and onClick reads that tag back. The parent's Context
 * is kept from view creation so that binding can resolve colors.
 */
package com.talrolia.dorna.Views.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.talrolia.dorna.Data.Response.User.UserData
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.ViewHolders.ItemUserViewHolder

class UserRecyclerViewAdapter(
    var users: Array<UserData>,
    val onItemClickListener: ItemClickListener<UserData>?)
    : RecyclerView.Adapter<ItemUserViewHolder>() , View.OnClickListener {

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind; while it is null, the
     * color and swipe setup in onBindViewHolder is skipped.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemUserViewHolder {
        context = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_user, parent, false)

        return ItemUserViewHolder(view,this)
    }

    override fun onBindViewHolder(holder: ItemUserViewHolder, position: Int) {
        val user = users[position]
        holder.titleTextView?.text = user.name
        holder.subTitleTextView?.text = user.id
        // onClick later uses this tag to know which user was acted on.
        holder.removeButton?.tag = user

        context?.let { context ->
            // The entry of the currently signed-in user is highlighted and cannot be removed
            val isCurrentUser = user.id == HubDataStoreAndAccessManager.getCurrentLocalAccessToken()
            if (isCurrentUser){
                holder.titleTextView?.setTextColor(context.resources.getColor(R.color.blue))
                holder.subTitleTextView?.setTextColor(context.resources.getColor(R.color.blue))
                (holder.removeButton?.parent as? View)?.visibility = View.INVISIBLE
                (holder.itemView as? SwipeMenuLayout)?.setSwipeEnable(false)

            }else {
                // Rows are recycled, so every change made in the highlighted branch is undone
                // here; otherwise a reused row could stay blue, hidden or unswipeable.
                holder.titleTextView?.setTextColor(context.resources.getColor(R.color.textColor))
                holder.subTitleTextView?.setTextColor(context.resources.getColor(R.color.darkGrey))
                (holder.removeButton?.parent as? View)?.visibility = View.VISIBLE
                (holder.itemView as? SwipeMenuLayout)?.setSwipeEnable(true)
            }
        }


    }

    override fun onClick(view: View?) {
        // Views without a UserData tag, including a null view, are ignored.
        val isUserItem = view?.tag is UserData
        if (isUserItem){
            onItemClickListener?.itemClicked(view?.tag as UserData)
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }


}
