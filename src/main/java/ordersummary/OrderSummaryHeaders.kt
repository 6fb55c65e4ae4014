package ordersummary

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixlevio.R

/** Section titles of the renewal order sheet. */
@Composable
fun OrderSummaryHeader() = BasicText(stringResource(R.string.order_summary_header))

@Composable
fun PaymentSummaryHeader() = BasicText(stringResource(R.string.payment_summary_header))

@Composable
fun ExpiredSubscriptionsHeader() = BasicText(stringResource(R.string.expired_subscriptions_header))

@Composable
fun ExpiringSubscriptionsHeader() = BasicText(stringResource(R.string.expiring_subscriptions_header))
