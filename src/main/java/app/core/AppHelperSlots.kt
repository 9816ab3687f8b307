@file:JvmMultifileClass
@file:JvmName("AppHelper")

package app.core

import app.aerial.ChunkIterable2
import app.aerial.SlotReader

/*
 * The slot-table walk AerialTransmitter 1 (Compose's own code merged there; the app never builds
 * that branch) calls as AppHelper.collectSlotIndices: handed on to the walk itself.
 */

fun collectSlotIndices(chunks: ChunkIterable2, filter: Any?, start: Int, until: Any?): List<*> =
    chunks.collectSlotIndices(filter, start, until)

/*
 * The groups enclosing a found slot, as the tooling search of app.aerial.DispatchTask 16 (Compose's
 * own code merged there) collects them: handed on to the reader.
 */
fun collectAncestors(reader: SlotReader, group: Int, slot: Int?): List<*> = reader.ancestors(group, slot)
