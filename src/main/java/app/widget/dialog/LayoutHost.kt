package app.widget.dialog

/** The dialog the screens show: material-dialogs' MaterialDialog. */
typealias LayoutHost = com.afollestad.materialdialogs.MaterialDialog
