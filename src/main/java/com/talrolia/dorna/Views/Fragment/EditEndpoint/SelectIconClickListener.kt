/*
 * On click, reads the current selection from the recycler's icon adapter and writes it, shifted up
 * by one, into the fragment's icon index.
 */
package com.talrolia.dorna.Views.Fragment.EditEndpoint

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.dorna.DataModel.Endpoint.EndpointBase
import com.talrolia.dorna.DataModel.EndpointType
import com.talrolia.dorna.Views.Adapter.SelectIconAdapter
import java.util.concurrent.atomic.AtomicReference

class SelectIconClickListener(private val recycler: RecyclerView,
                              reference: AtomicReference<EndpointType?>,
                              endpoint: EndpointBase,
                              private val fragment: EditEndpointFragment,
                              ) : View.OnClickListener {

    override fun onClick(v: View) {
        // The unchecked cast throws if the recycler holds another adapter type or none.
        val adapter = recycler.adapter as SelectIconAdapter
        // The offset maps adapter position 0 to icon index 1, position 4 to 5.
        fragment.iconIndex = adapter.selectedItem + 1
    }
}
