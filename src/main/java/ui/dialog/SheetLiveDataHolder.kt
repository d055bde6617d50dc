/*
 * Top-level I_2 holders, null until assigned; Java sees them under SheetLiveDataHolder.
 */
@file:JvmName("SheetLiveDataHolder")

package ui.dialog

import androidx.lifecycle.MutableLiveData as I_2
import events.AccountEvent
import events.SheetEvent

var accountLiveData: I_2<AccountEvent>? = null

var sheetLiveData: I_2<SheetEvent>? = null
