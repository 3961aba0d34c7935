/*
 * Converts network segment items into Segment objects, copying the segment id, endpoint ids and
 * labels, cost and busy seat count; the list method sends each item through the single-item
 * method.
 */
package kg.nambaway.client.data.storage.mappers.trip

import kg.nambaway.client.data.model.trip.Segment
import kg.nambaway.client.data.network.response.trip.SegmentsItem
import kg.nambaway.client.data.storage.EntityMapper

class SegmentItemToSegmentMapper : EntityMapper<SegmentsItem, Segment> {
    override fun responseToCached(item: SegmentsItem): Segment {
        val segment = Segment()
        segment.segmentId = item.segmentId
        segment.start = item.startPointId
        segment.end = item.endPointId
        segment.startLabel = item.startPointLabel
        segment.endLabel = item.endPointLabel
        segment.segmentCost = item.cost.toDouble()
        segment.busySeats = item.numberOfBusySeats

        return segment
    }

    override fun responseToCachedList(list: List<SegmentsItem>): List<Segment> {
        // Sized to the input, this gives one Segment per item in input order, and an empty list
        // for empty input.
        val newList = ArrayList<Segment>(list.size)

        for (p in list) {
            newList.add(responseToCached(p))
        }

        return newList
    }
}
