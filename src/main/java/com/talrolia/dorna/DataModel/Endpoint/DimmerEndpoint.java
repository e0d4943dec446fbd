/*
 * An endpoint that holds a DimState, with the type fixed to DIMMER and the binding source fixed to
 * false, and groups its stored level into steps of 20.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import com.talrolia.dorna.DataModel.EndpointState.DimState;
import com.talrolia.dorna.DataModel.EndpointType;

public class DimmerEndpoint extends Endpoint<DimState> {

    public DimmerEndpoint(int id, String name, Integer iconIndex, Boolean isFavorite, DimState state) {
        super(id, name, iconIndex, EndpointType.DIMMER, false, isFavorite, state);
    }

    // static functions
    public static Integer toDimPercentage( Integer level) {
        // Levels below 5 give 0; levels 5 to 20 give 20; otherwise the level rounds up to the next
        // multiple of 20, so 21 gives 40 and 80 gives 80. Anything above 80, such as 150, gives
        // 100. A null level throws NullPointerException when it is unboxed for the comparison.
        if (level < 5) {
            return 0;
        }
        if (level <= 20) {
            return 20;
        }
        if (level <= 40) {
            return 40;
        }
        if (level <= 60) {
            return 60;
        }
        if (level <= 80) {
            return 80;
        }
        return 100;
    }

    // public functions
    public Integer DimPercentage() {
        return toDimPercentage(getState().getLevel());
    }

    public void setLevel(Integer level) {
        getState().setLevel(level);
    }
}
