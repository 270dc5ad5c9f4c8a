CREATE TABLE BaseTestInfo (id TEXT DEFAULT '', question_id TEXT DEFAULT '', chapter_parent_id TEXT DEFAULT '', chapter_id TEXT DEFAULT '', title TEXT DEFAULT '', title_img TEXT DEFAULT '', year TEXT DEFAULT '', type TEXT DEFAULT '', answer TEXT DEFAULT '', "explain" TEXT DEFAULT '', appid TEXT DEFAULT '', is_valid TEXT DEFAULT '1');
CREATE TABLE QuestionTestInfo (id TEXT DEFAULT '', question_id TEXT DEFAULT '', img TEXT DEFAULT '', value TEXT DEFAULT '', "key" TEXT DEFAULT '', type TEXT DEFAULT '', isanswer TEXT DEFAULT '', appid TEXT DEFAULT '');
CREATE TABLE RecordTestInfo (question_id TEXT, appid TEXT, chapter_id TEXT, MyAnswer TEXT DEFAULT '', Phone TEXT DEFAULT '', time INTEGER DEFAULT 0, is_wrong INTEGER DEFAULT 0, is_collection INTEGER DEFAULT 0);
CREATE TABLE ListTestInfo (chapter_id TEXT PRIMARY KEY, title TEXT, time INTEGER DEFAULT 0, isread INTEGER DEFAULT 1);
INSERT INTO BaseTestInfo (id, question_id, chapter_parent_id, chapter_id, title, answer, "explain", appid) VALUES
('1', '1', '124', '125', '马克思主义哲学的直接理论来源是（ ）', 'A', '德国古典哲学，特别是黑格尔的辩证法和费尔巴哈的唯物主义，是马克思主义哲学的直接理论来源。', '10200'),
('2', '2', '124', '125', '物质的唯一特性是（ ）', 'B', '物质的唯一特性是客观实在性，它不依赖于人的意识而存在。', '10200'),
('3', '3', '124', '125', '认识的最终目的是（ ）', 'B', '认识的最终目的是指导实践、改造世界。', '10200'),
('4', '4', '124', '126', '中国特色社会主义最本质的特征是（ ）', 'B', '中国共产党领导是中国特色社会主义最本质的特征。', '10200'),
('5', '5', '124', '127', '新时代我国社会主要矛盾是人民日益增长的美好生活需要和（ ）之间的矛盾', 'B', '党的十九大指出，主要矛盾已转化为人民日益增长的美好生活需要和不平衡不充分的发展之间的矛盾。', '10200'),
('6', '6', '-1', '128', 'The committee ______ the proposal after a long debate.', 'A', 'turn down 拒绝；turn up 出现；turn out 结果是；turn in 上交。', '10200'),
('7', '7', '-1', '129', 'Scientists have ______ a new method to detect the disease early.', 'A', 'devise 设计、发明；deprive 剥夺；derive 获得；deserve 应得。', '10200'),
('8', '8', '-1', '130', 'Only by working hard ______ succeed.', 'B', 'only 加状语位于句首时，句子部分倒装。', '10200'),
('9', '9', '2001', '3001', 'In Text 1, the word "resilient" most probably means ______.', 'C', 'resilient 有复原力的，能迅速恢复的。', '10200'),
('10', '10', '2001', '3002', 'The author''s attitude towards the new policy is ______.', 'B', '文中多处转折表明作者持怀疑态度。', '10200'),
('11', '11', '2101', '3101', 'abandon 的意思是（ ）', 'A', 'abandon v. 放弃，抛弃。', '10200'),
('12', '12', '2201', '3201', 'The findings were ______ with earlier studies.', 'A', 'be consistent with 与……一致。', '10200'),
('13', '13', '2301', '3301', '实践是认识的（ ）', 'A', '实践是认识的来源、动力、目的和检验真理的唯一标准。', '10200');
INSERT INTO QuestionTestInfo (question_id, "key", value, isanswer, appid) VALUES
('1', 'A', '德国古典哲学', '1', '10200'), ('1', 'B', '英国古典政治经济学', '0', '10200'), ('1', 'C', '法国空想社会主义', '0', '10200'), ('1', 'D', '古希腊哲学', '0', '10200'),
('2', 'A', '运动', '0', '10200'), ('2', 'B', '客观实在性', '1', '10200'), ('2', 'C', '可知性', '0', '10200'), ('2', 'D', '时间性', '0', '10200'),
('3', 'A', '获得真理', '0', '10200'), ('3', 'B', '指导实践', '1', '10200'), ('3', 'C', '形成理论', '0', '10200'), ('3', 'D', '发展感性认识', '0', '10200'),
('4', 'A', '人民当家作主', '0', '10200'), ('4', 'B', '中国共产党领导', '1', '10200'), ('4', 'C', '全面依法治国', '0', '10200'), ('4', 'D', '共同富裕', '0', '10200'),
('5', 'A', '落后的社会生产', '0', '10200'), ('5', 'B', '不平衡不充分的发展', '1', '10200'), ('5', 'C', '物质文化需要', '0', '10200'), ('5', 'D', '城乡差距', '0', '10200'),
('6', 'A', 'turned down', '1', '10200'), ('6', 'B', 'turned up', '0', '10200'), ('6', 'C', 'turned out', '0', '10200'), ('6', 'D', 'turned in', '0', '10200'),
('7', 'A', 'devised', '1', '10200'), ('7', 'B', 'deprived', '0', '10200'), ('7', 'C', 'derived', '0', '10200'), ('7', 'D', 'deserved', '0', '10200'),
('8', 'A', 'you can', '0', '10200'), ('8', 'B', 'can you', '1', '10200'), ('8', 'C', 'you could', '0', '10200'), ('8', 'D', 'could you', '0', '10200'),
('9', 'A', 'fragile', '0', '10200'), ('9', 'B', 'flexible', '0', '10200'), ('9', 'C', 'able to recover quickly', '1', '10200'), ('9', 'D', 'easily influenced', '0', '10200'),
('10', 'A', 'approving', '0', '10200'), ('10', 'B', 'skeptical', '1', '10200'), ('10', 'C', 'indifferent', '0', '10200'), ('10', 'D', 'neutral', '0', '10200'),
('11', 'A', '放弃', '1', '10200'), ('11', 'B', '吸收', '0', '10200'), ('11', 'C', '获得', '0', '10200'), ('11', 'D', '适应', '0', '10200'),
('12', 'A', 'consistent', '1', '10200'), ('12', 'B', 'constant', '0', '10200'), ('12', 'C', 'persistent', '0', '10200'), ('12', 'D', 'insistent', '0', '10200'),
('13', 'A', '唯一来源', '1', '10200'), ('13', 'B', '次要来源', '0', '10200'), ('13', 'C', '间接来源', '0', '10200'), ('13', 'D', '非必要条件', '0', '10200');
