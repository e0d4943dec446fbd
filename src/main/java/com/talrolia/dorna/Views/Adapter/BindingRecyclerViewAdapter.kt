/*
 * Shows each binding as a row pairing a source endpoint with a destination that is either another
 * device endpoint or a group. Names and images come from the device and group repositories, and
 * images are loaded with Glide. The context used for Glide is captured in onCreateViewHolder and
 * read in onBindViewHolder. Each row's remove button carries its binding as a tag. Clicks on that
 * button go through onClick to the item click listener.
 */
package com.talrolia.dorna.Views.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.dorna.Data.Response.Binding.BaseBindingData
import com.talrolia.dorna.Data.Response.Binding.EndpointBindingData
import com.talrolia.dorna.Data.Response.Binding.GroupBindingData
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Factory.GroupFactory
import com.talrolia.dorna.Views.Factory.ResourceLocator
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.ViewHolders.ItemBindingViewHolder

class BindingRecyclerViewAdapter(
    private var bindings: Array<BaseBindingData>,
    private val itemClickListener: ItemClickListener<BaseBindingData>?,
): RecyclerView.Adapter<ItemBindingViewHolder>(), View.OnClickListener {

    /**
     * Set from the parent in onCreateViewHolder. It is dereferenced with !! while binding, which
     * relies on RecyclerView creating a holder before it binds it.
     */
    private var context: Context ?= null

    override fun getItemCount(): Int {
       return bindings.size
    }

    override fun onClick(v: View?) {

        // Only views tagged with a BaseBindingData reach the listener. The remove button gets that
        // tag during binding, so a click reports that row's binding, and views with a null or
        // other tag are ignored.
        when(v?.tag){
            is BaseBindingData -> {
                itemClickListener?.itemClicked(v.tag as BaseBindingData)
            }
        }
    }

    override fun onBindViewHolder(holder: ItemBindingViewHolder, position: Int) {

        val item = bindings[position]
        val deviceRepository = HubRepositoryLocator.repositories.deviceRepository
        val groupRepository = HubRepositoryLocator.repositories.groupRepository

        // If the MAC address or the endpoint id is not found, this call sets neither the source
        // image nor the source title.
        deviceRepository.findBy(item.sourceMac)?.let { device ->

            device.endpointBases?.find { it.id == item.sourceEndpoint }?.let { endpoint ->
                val imgSrc = ResourceLocator.imageResourceForEndpoint(endpoint)
                Glide.with(context!!)
                    .load(imgSrc)
                    .into(holder.srcImageView!!)

                // Example: an endpoint "Switch" on device "Lamp" shows "Lamp-Switch". An empty
                // endpoint name shows just the device name, and an empty device name shows just
                // the endpoint name.
                when{
                    endpoint.name.isNullOrEmpty() -> {
                        holder.srcTitleTextView?.text = device.name
                    }
                    device.name.isNullOrEmpty() -> {
                        holder.srcTitleTextView?.text = endpoint.name
                    }
                    else ->{
                        holder.srcTitleTextView?.text = "${device.name}-${endpoint.name}"
                    }
                }
            }

        }

        // The destination side is chosen by the binding's runtime type. Any other subclass of
        // BaseBindingData leaves the destination image and title unset in this call.
        when(item){
            is EndpointBindingData -> {
                deviceRepository.findBy(item.destination.macAddress)?.let { device ->
                    device.endpointBases?.find { it.id == item.destination.endpointId }
                        ?.let { endpoint ->
                            val imgDest = ResourceLocator.imageResourceForEndpoint(endpoint)
                            Glide.with(context!!)
                                .load(imgDest)
                                .into(holder.destImageView!!)
                            when {
                                endpoint.name.isNullOrEmpty() -> {
                                    holder.destTitleTextView?.text = device.name
                                }
                                device.name.isNullOrEmpty() -> {
                                    holder.destTitleTextView?.text = endpoint.name
                                }
                                else -> {
                                    holder.destTitleTextView?.text = "${device.name}-${endpoint.name}"
                                }
                            }
                        }
                }
            }
            is GroupBindingData -> {

                // A group destination shows only the group's name, with its image id taken from
                // GroupFactory.
                groupRepository.findBy(item.destination.groupId)?.let { group ->
                    val groupImageId = GroupFactory.imageResourceIdFor(group)
                    Glide.with(context!!)
                        .load(groupImageId)
                        .into(holder.destImageView!!)
                    holder.destTitleTextView?.text = group.name
                }

            }

        }

        // The tag and listener are set on every bind, so a recycled button always reports the
        // binding currently shown.
        holder.removeButton?.tag = item
        holder.removeButton?.setOnClickListener(this)
    }

    fun setBindings(bindings: Array<BaseBindingData>) {

        // Only the array is replaced here, and getItemCount reads it directly.
        this.bindings = bindings
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemBindingViewHolder {

        context = parent.context

        return ItemBindingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_binding, parent, false),this
        )
    }

}
