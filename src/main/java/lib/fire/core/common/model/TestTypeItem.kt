package lib.fire.core.common.model

import com.peltarel.fire.common.recycler.holder.ListItem

/**
 * A row of a settings list: its name, its icon (a drawable id) and its number in the list.
 */
class TestTypeItem(val name: String, val icon: Int, val index: Int) : ListItem
