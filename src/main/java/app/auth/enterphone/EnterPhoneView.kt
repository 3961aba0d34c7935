package app.auth.enterphone

import app.ui.focus.BaseView

interface EnterPhoneView : BaseView
