/*
 * Empty ViewModel that gives the sample fragment a lifecycle-scoped view model with no state.
 */
package com.solneto.mingxiang.ui.home;

import androidx.lifecycle.ViewModel;

public final class SampleViewModel extends ViewModel {
}
