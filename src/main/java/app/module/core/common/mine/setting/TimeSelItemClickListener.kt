/*
 * Handles a choice made in the time-selection popup for one settings row, which is identified by
 * its position in the fragment's list. Choosing the entry with id 1 saves a default-time record,
 * shows the entry's title on the row and posts an event; choosing id 2 hands the row to the
 * fragment's GanzhiNames.
 */
package app.module.core.common.mine.setting

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnotec.xcsrfh.sdewt.dialog.TimeSelPopupWindow
import com.dalnotec.xcsrfh.sdewt.entity.CSDefaultTimeModel
import com.dalnotec.xcsrfh.sdewt.entity.CommonModel
import com.dalnotec.xcsrfh.sdewt.entity.MineModel
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean

import org.greenrobot.eventbus.EventBus
import com.vellavex.app.main.user.mine.TimeSettingFragment

class TimeSelItemClickListener(
    val mineModel: MineModel,
    val fragment: TimeSettingFragment,
    val position: Int
) : TimeSelPopupWindow.ItemClickListener {
    override fun onItemClick(
        popupWindow: TimeSelPopupWindow?,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position parameter indexes the popup's adapter, while this.position is the settings
        // row; the two must not be mixed.
        val model = adapter.getItem(position) as CommonModel

        if (model.id == 1) {
            val csDefaultTimeModel = CSDefaultTimeModel(1)
            csDefaultTimeModel.saveOrUpdate("id = ?","1")
            mineModel.desc = model.title
            // desc is set first so that the refreshed row draws the new title.
            fragment.mAdapter.notifyItemChanged(this.position)
            EventBus.getDefault().post(EventBusBean(10006))
        }else if (model.id == 2) {
            fragment.GanzhiNames(mineModel, this.position)
        }

    }
}
