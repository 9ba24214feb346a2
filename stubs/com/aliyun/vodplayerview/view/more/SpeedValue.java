// Stands in for SpeedValue of the old Aliyun player view demo (not served): the play speeds
// 1.0, 1.25, 1.5 and 2.0.
package com.aliyun.vodplayerview.view.more;

public enum SpeedValue {
    One, OneQuartern, OneHalf, Twice
}
