package com.talrolia.dorna;

import androidx.databinding.BindingBuildInfo;

/**
 * This is purely to trigger data-binding
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
