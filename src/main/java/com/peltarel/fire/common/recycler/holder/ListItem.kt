package com.peltarel.fire.common.recycler.holder

/**
 * Marks the items a list row (BaseViewHolder) can show.
 */
interface ListItem
