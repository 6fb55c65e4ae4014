/*
 * Wraps two PartnerApi calls in ApiExecutor's execute so callers get an ApiResult: fetching the
 * DVR items for an id and time range, and submitting a DVR request for an organization.
 */
package dvr.repository

import app.api.PartnerApi
import com.ixlevio.vt.dvr.data.DvrItemModel as DvrItem
import app.network.ApiResult
import app.network.ApiExecutor as NetworkCallHelper
import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import com.ixlevio.vt.dvr.data.DvrRequestModel

class DvrRepository(val httpApiService: PartnerApi) {
    suspend fun fetchDvrItems(selectedId: Long,start:Long,end: Long): ApiResult<List<DvrItem>> {
        return NetworkCallHelper.execute {
            // start and end go in the order getDvrList declares them; is_epoch is sent as true.
            httpApiService.getDvrList(selectedId, start, end, true)
        }
    }

    /**
     * The request body is passed to requestDvr unchanged.
     */
    suspend fun submitDvrRequest(orgId: Long, dvrRequestBody: DvrRequestModel): ApiResult<BasicSuccessResponse> {
        return NetworkCallHelper.execute {
            httpApiService.requestDvr(orgId, dvrRequestBody)
        }
    }
}
