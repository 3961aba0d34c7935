/*
 * Adds no members; it ties DishInfoFragment to DishInfoPresenter through BaseView.
 */
package app.food.dishinfo

import app.ui.focus.BaseView

interface DishInfoView : BaseView
