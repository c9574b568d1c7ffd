package app.view

import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView

/** The dialog the screens show: material-dialogs' MaterialDialog. */
typealias LayoutHost = MaterialDialog

/** How a LayoutHost is shown: DEFAULT is material-dialogs' modal dialog. */
object DialogStyle {
    @JvmField
    val DEFAULT: DialogBehavior = ModalDialog
}

/** Shows the layout as the dialog's content. */
fun LayoutHost.setLayout(layoutRes: Int): LayoutHost = customView(layoutRes)
