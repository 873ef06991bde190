/*
 * Maps the content DTO to its status model, replacing each null field with an empty string so the
 * model never receives null.
 */
package app.dto.mapper

import app.dto.PiddContentfulDto
import pidd.model.ContentfulPiddStatus

class SimpleDtoMapper {
    fun map(model: PiddContentfulDto): ContentfulPiddStatus {
        return ContentfulPiddStatus(model.description ?: "", model.rag ?: "", model.title ?: "")
    }
}
