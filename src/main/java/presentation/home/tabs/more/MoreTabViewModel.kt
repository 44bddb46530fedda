/*
 * Declares an empty view model that holds no state or logic.
 */
package presentation.home.tabs.more

import moe.tlaster.precompose.viewmodel.ViewModel

class MoreTabViewModel: ViewModel()
